/*
 * Dismisses the dialog given to its constructor when its view is clicked; of the two constructor
 * arguments, only the dialog is kept.
 */
package app.beldator.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Beam.Slope_Beam_Concrete_Calculator;

public class SlopeDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SlopeDialogDismissListener(Slope_Beam_Concrete_Calculator calc, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
