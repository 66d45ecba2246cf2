package app.beldator.ui;

import android.view.View;

import concrete.app.ui.ShareAppListener;

/** Shares the app from the beam tab's pro-version dialog. */
public class ShareAppClickListener implements View.OnClickListener {
    public final BeamMenuFragment fragment;

    public ShareAppClickListener(BeamMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(ShareAppListener.chooser());
    }
}
