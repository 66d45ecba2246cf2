/*
 * Closes the dialog given to its constructor whenever the view this listener is set on is clicked;
 * the activity stays open.
 */
package app.beldator.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Beam.Beam_Concrete_Calculator;

public class BeamDialogDismissListener implements View.OnClickListener {
    public final Dialog mDialog;

    public BeamDialogDismissListener(Beam_Concrete_Calculator calc, Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        mDialog.dismiss();
    }
}
