package app.concrete.ui;

import android.view.View;

import concrete.app.ui.ShareAppListener;

/** Shares the app from the home tab's pro-version dialog. */
public class ProDialogShareListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ProDialogShareListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(ShareAppListener.chooser());
    }
}
