/*
 * Dismisses the dialog handed to the constructor each time the view it is set on is clicked, for
 * the rectangle column calculator screen.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

public class RectangleDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public RectangleDialogDismissListener(Rectangle_Column_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
