/*
 * Close-button handler for the dialog built in CalculatorMenuFragment.showProVersionDialog; each
 * click dismisses that one dialog and touches nothing else.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.view.View;

public class ProVersionDismissListener implements View.OnClickListener {
    public final Dialog proVersionDialog;

    public ProVersionDismissListener(CalculatorMenuFragment fragment, Dialog proVersionDialog) {
        this.proVersionDialog = proVersionDialog;
    }

    @Override
    public void onClick(View v) {
        proVersionDialog.dismiss();
    }
}
