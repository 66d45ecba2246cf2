/*
 * Dismisses the dialog given to the constructor whenever the view this listener is set on is
 * clicked, and does so on every click.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Strip3_Concrete_Calculator;

public class Strip3DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public Strip3DialogDismissListener(Strip3_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
