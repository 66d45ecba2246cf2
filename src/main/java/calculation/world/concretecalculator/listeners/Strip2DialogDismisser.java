package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;

/**
 * The click closes the price dialog passed to the constructor. This listener keeps only that
 * dialog.
 */
public class Strip2DialogDismisser implements View.OnClickListener {
    public final Dialog priceDialog;

    public Strip2DialogDismisser(Strip2_Concrete_Calculator calculator, Dialog priceDialog) {
        this.priceDialog = priceDialog;
    }

    @Override
    public void onClick(View v) {
        // This only closes the dialog. No entered values are saved here.
        priceDialog.dismiss();
    }
}
