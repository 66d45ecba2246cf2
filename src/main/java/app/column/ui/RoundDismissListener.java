/*
 * Closes the dialog given at construction each time the bound view is clicked, whatever view
 * arrives in the callback.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;

public class RoundDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public RoundDismissListener(Round_Column_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing an already closed dialog does no harm, so repeated clicks are fine.
        dialog.dismiss();
    }
}
