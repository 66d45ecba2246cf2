package app.column.ui;

import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks for the round column screen. Only the dismissal callback does anything.
 */
public class RoundColumnAdListener implements InterstitialAdListener {
    public final Round_Column_Concrete_Calculator calculator;

    public RoundColumnAdListener(Round_Column_Concrete_Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    /**
     * Closing the ad also closes the activity. The error callback is empty, so a failed ad never
     * reaches this path.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial ad dismissed callback
        // Call the finish() method of the calculator activity
        calculator.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression is logged callback
    }
}
