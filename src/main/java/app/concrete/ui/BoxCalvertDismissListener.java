/*
 * Click handler that closes one dialog. The constructor keeps the given Dialog, and each click
 * calls dismiss on it.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Main.Box_Calvert_Concrete_Calculator;

public class BoxCalvertDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public BoxCalvertDismissListener(Box_Calvert_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
