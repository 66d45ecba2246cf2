/*
 * Click listener that dismisses the dialog it was built with; the activity argument is not kept.
 */
package concrete.app.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Concrete_Calculator_Free;

/** Closes the pro-version dialog. */
public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Concrete_Calculator_Free activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
