/*
 * Click handler for the Strip4 screen's instruction dialog; a click dismisses the dialog passed in
 * at construction, which is the only state held here.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Strip4_Concrete_Calculator;

public class Strip4DismissListener implements View.OnClickListener {
    public final Dialog instructionDialog;

    public Strip4DismissListener(Strip4_Concrete_Calculator calculator, Dialog instructionDialog) {
        this.instructionDialog = instructionDialog;
    }

    @Override
    public void onClick(View v) {
        instructionDialog.dismiss();
    }
}
