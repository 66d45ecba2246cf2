/*
 * Dismisses the dialog given to the constructor each time the view it is attached to is clicked,
 * on the T-shape column calculator screen.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Column.TShape_Column_Concrete_Calculator;

public class TShapeDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public TShapeDialogDismissListener(TShape_Column_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
