/*
 * Each click has the held fragment start the Intent that chooser() returns.
 */
package calculation.world.concretecalculator.listeners;

import android.view.View;

/** Shares the app from the foundation tab's pro-version dialog. */
public class ShareAppListener implements View.OnClickListener {
    public final CalculatorMenuFragment fragment;

    public ShareAppListener(CalculatorMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Written with its full package name because this class has the same simple name.
        fragment.startActivity(concrete.app.ui.ShareAppListener.chooser());
    }
}
