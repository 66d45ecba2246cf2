/*
 * Click listener that closes the dialog given at construction; of its two constructor arguments it
 * keeps only the dialog, so a click acts on nothing else.
 */
package app.beldator.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Beam.Stepped2_Beam_Concrete_Calculator;

public class Stepped2DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public Stepped2DialogDismissListener(Stepped2_Beam_Concrete_Calculator calc, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
