/*
 * Listener for the rate prompt's cancel button that saves whether the skip box is ticked, as
 * "checked" or "NOT checked" under "skipMessage" in the "My_rate" preferences, then dismisses the
 * dialog.
 */
package concrete.app.ui;

import android.content.Context;
import android.content.DialogInterface;

import calculation.world.concretecalculator.Concrete_Calculator_Free;

/** "Cancel": keeps the "skip" choice and closes the rate prompt. */
public class CancelRateListener implements DialogInterface.OnClickListener {
    public final Concrete_Calculator_Free activity;

    public CancelRateListener(Concrete_Calculator_Free activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is read from the activity's checkbox while the dialog is still open, before
        // dismiss.
        activity.getSharedPreferences("My_rate", Context.MODE_PRIVATE).edit()
                .putString("skipMessage", activity.skipCheckBox.isChecked() ? "checked" : "NOT checked").apply();
        dialog.dismiss();
    }
}
