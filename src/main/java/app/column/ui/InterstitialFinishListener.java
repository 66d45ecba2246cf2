/*
 * Interstitial ad callback that finishes its Rectangle_Column_Concrete_Calculator activity when
 * the ad is dismissed; the other five callbacks do nothing.
 */
package app.column.ui;

import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialFinishListener implements InterstitialAdListener {
    public final Rectangle_Column_Concrete_Calculator activity;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    /**
     * A failed ad calls nothing here, so the activity is not finished on error.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the activity waits for this callback.
        this.activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public InterstitialFinishListener(Rectangle_Column_Concrete_Calculator activity) {
        this.activity = activity;
    }
}
