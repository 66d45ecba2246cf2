/*
 * Listens to one interstitial ad. Every callback does nothing except dismissal, which finishes the
 * held Slab_Concrete_Calculator, so the screen closes only after the user leaves the shown ad.
 */
package app.concrete.ui;

import calculation.world.concretecalculator.Main.Slab_Concrete_Calculator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Holds the slab screen so that closing its interstitial ad can also close that screen.
 */
public class SlabAdFinisher implements InterstitialAdListener {

    public final Slab_Concrete_Calculator activity;

    public SlabAdFinisher(Slab_Concrete_Calculator activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A load error or an ad that is never shown leaves the screen open; only dismissal closes
        // it.
        activity.finish();
    }
}
