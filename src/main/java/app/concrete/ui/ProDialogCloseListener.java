/*
 * Click handler for the upgrade dialog's close button: each click dismisses the Dialog handed to
 * the constructor.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.view.View;

public class ProDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public ProDialogCloseListener(HomeFragment app, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
