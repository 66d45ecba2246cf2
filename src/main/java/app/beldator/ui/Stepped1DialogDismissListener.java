/*
 * Dismisses the dialog passed to its constructor when the view this listener is attached to is
 * clicked; nothing else on screen changes.
 */
package app.beldator.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Beam.Stepped1_Beam_Concrete_Calculator;

public class Stepped1DialogDismissListener implements View.OnClickListener {
    public final Dialog mDialog;

    public Stepped1DialogDismissListener(Stepped1_Beam_Concrete_Calculator calc, Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        mDialog.dismiss();
    }
}
