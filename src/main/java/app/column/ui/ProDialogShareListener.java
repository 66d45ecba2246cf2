package app.column.ui;

import android.view.View;

import concrete.app.ui.ShareAppListener;

/** Shares the app from the column tab's pro-version dialog. */
public class ProDialogShareListener implements View.OnClickListener {
    public final FreeColumnFragment fragment;

    public ProDialogShareListener(FreeColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(ShareAppListener.chooser());
    }
}
