/*
 * Click listener for the square column calculator screen that dismisses the dialog given to its
 * constructor on any click.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;

public class SquareDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SquareDialogDismissListener(Square_Column_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
