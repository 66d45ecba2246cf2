/*
 * Closes the dialog given to the constructor each time the view carrying this listener is clicked.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Main.Slope_Slab_Concrete_Calculator;

public class SlopeSlabDialogDismissListener implements View.OnClickListener {

    /**
     * Set once, so every click dismisses this same dialog.
     */
    public final Dialog dialog;

    public SlopeSlabDialogDismissListener(Slope_Slab_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
