/*
 * Closes the dialog handed to its constructor whenever the view it is attached to is clicked.
 */
package app.beldator.ui;

import android.app.Dialog;
import android.view.View;

public class ProDialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;

	public ProDialogDismissListener(BeamMenuFragment menu, Dialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
