package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ad service's load callback; the stand-in InterstitialAd.load never calls it.
 */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
