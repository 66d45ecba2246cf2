/*
 * Click listener that calls dismiss on the Dialog handed to its constructor, so any view it is
 * attached to closes that dialog when tapped.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Wall_Foundation_Concrete_Calculator activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
