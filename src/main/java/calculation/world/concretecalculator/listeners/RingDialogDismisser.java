/*
 * Closes a dialog when a view is clicked, dismissing the dialog that was handed to the constructor
 * on every click.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;

public class RingDialogDismisser implements View.OnClickListener {
    public final Dialog dialog;

    public RingDialogDismisser(Ring_Foundation_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each click dismisses the same dialog, so the listener keeps working if that dialog is
        // shown again later.
        this.dialog.dismiss();
    }
}
