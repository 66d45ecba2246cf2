/*
 * Watches an interstitial ad and finishes the given calculator once the user dismisses the ad;
 * every other ad event is ignored, so only the dismissal ends the calculator.
 */
package calculation.world.concretecalculator.listeners;

import calculation.world.concretecalculator.Foundation.Round_Foundation_Concrete_Calculator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class RoundAdFinisher implements InterstitialAdListener {
    public final Round_Foundation_Concrete_Calculator calculator;

    public RoundAdFinisher(Round_Foundation_Concrete_Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Finishing here, not on display, closes the calculator only after the ad has left the
        // screen.
        calculator.finish();

    }

    /**
     * Nothing happens on error, so a failed ad never finishes the calculator through this
     * listener.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
