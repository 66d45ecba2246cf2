/*
 * Closes the dialog given to the constructor each time the view carrying this listener is clicked.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Main.Pipe_Calvert_Concrete_Calculator;

public class PipeDialogDismissListener implements View.OnClickListener {

    /**
     * Set once, so every click dismisses this same dialog.
     */
    public final Dialog dialog;

    public PipeDialogDismissListener(Pipe_Calvert_Concrete_Calculator pipe_calvert_concrete_calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
