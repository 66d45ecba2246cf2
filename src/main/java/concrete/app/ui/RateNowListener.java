package concrete.app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import calculation.world.concretecalculator.Concrete_Calculator_Free;

/** "Rate it now": keeps the "skip" choice, then opens the app's store listing. */
public class RateNowListener implements DialogInterface.OnClickListener {
    public final Concrete_Calculator_Free activity;

    public RateNowListener(Concrete_Calculator_Free activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("My_rate", Context.MODE_PRIVATE).edit()
                .putString("skipMessage", activity.skipCheckBox.isChecked() ? "checked" : "NOT checked").apply();
        // The market: scheme needs a store app; without one the listing opens as a web page.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
