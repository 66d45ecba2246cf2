/*
 * Finishes the beam calculator activity as soon as an interstitial ad is closed by the user. The
 * other five ad callbacks are empty, so a load error, click or impression does not finish the
 * activity.
 */
package app.beldator.ui;

import calculation.world.concretecalculator.Beam.Beam_Concrete_Calculator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final Beam_Concrete_Calculator mCalc;

    public InterstitialDismissListener(Beam_Concrete_Calculator calc2) {
        this.mCalc = calc2;
    }

    public void onInterstitialDismissed(Ad ad) {
        // Finishing happens only here, once the ad has been dismissed.
        this.mCalc.finish();
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }
}
