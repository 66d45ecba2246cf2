/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Trapezoid_Foundation_Concrete_Calculator trapezoid, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each click dismisses the same dialog that was passed to the constructor.
        this.dialog.dismiss();
    }
}
