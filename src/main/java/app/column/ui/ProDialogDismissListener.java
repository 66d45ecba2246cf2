/*
 * Dismisses the dialog it was given whenever the clicked view is pressed; showProDialog attaches
 * it to the upgrade dialog's close button.
 */
package app.column.ui;

import android.app.Dialog;
import android.view.View;

public class ProDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ProDialogDismissListener(FreeColumnFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
