package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad service's full-screen ad. There is no ad service here: load never
 * delivers an ad, so no instance is ever made and nothing is shown.
 */
public abstract class InterstitialAd {

    /**
     * Never calls loadCallback, unlike the real load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
    }

    public abstract void show(Activity activity);
}
