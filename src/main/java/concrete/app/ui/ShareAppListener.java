package concrete.app.ui;

import android.content.Intent;
import android.view.View;

import calculation.world.concretecalculator.Concrete_Calculator_Free;

/** Shares the app from a pro-version dialog, as the main menu's share row does. */
public class ShareAppListener implements View.OnClickListener {
    public final Concrete_Calculator_Free activity;

    public ShareAppListener(Concrete_Calculator_Free activity) {
        this.activity = activity;
    }

    /** The chooser for a text that recommends the app with its store link. */
    public static Intent chooser() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Concrete Calculator App");
        i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application. I am also using this Concrete Calculator application. \n\n" + "https://play.google.com/store/apps/details?id=" + "calculation.world.concretecalculator" + "\n\n");
        return Intent.createChooser(i, "choose one");
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(chooser());
    }
}
