/*
 * Dismisses the dialog given to its constructor whenever the view it is set on is clicked, leaving
 * the calling screen open.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Main.Plumb_Concrete_Calculator;

public class PlumbDialogDismisser implements View.OnClickListener {

    public final Dialog dialog;

    public PlumbDialogDismisser(Plumb_Concrete_Calculator calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
