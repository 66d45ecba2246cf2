/*
 * Closes the dialog given at construction each time the bound view is clicked, whatever view
 * arrives in the callback.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Column.Hollow_shape_Column_Concrete_Calculator;

public class HollowDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public HollowDismissListener(Hollow_shape_Column_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing an already closed dialog is allowed, so repeated clicks are harmless.
        dialog.dismiss();
    }
}
