/*
 * Click handler for the Strip1 screen's instruction dialog; each click dismisses the dialog given
 * to the constructor, which is all this object holds.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;

public class Strip1DismissListener implements View.OnClickListener {
    public final Dialog instructionDialog;

    public Strip1DismissListener(Strip1_Concrete_Calculator calculator, Dialog instructionDialog) {
        this.instructionDialog = instructionDialog;
    }

    @Override
    public void onClick(View v) {
        instructionDialog.dismiss();
    }
}
