/*
 * Click handler for the foundation screen's instruction dialog: each click dismisses the dialog
 * passed to the constructor, which is the only reference this object keeps.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Foundation_Concrete_Calculator;

public class FoundationDismissListener implements View.OnClickListener {
    public final Dialog instructionDialog;

    public FoundationDismissListener(Foundation_Concrete_Calculator calculator, Dialog instructionDialog) {
        this.instructionDialog = instructionDialog;
    }

    @Override
    public void onClick(View v) {
        instructionDialog.dismiss();
    }
}
