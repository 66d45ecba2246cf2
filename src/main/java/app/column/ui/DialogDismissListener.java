/*
 * Click listener that dismisses the dialog passed to its constructor, whatever view was clicked;
 * it is built with an LShape_Column_Concrete_Calculator.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Column.LShape_Column_Concrete_Calculator;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(LShape_Column_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
