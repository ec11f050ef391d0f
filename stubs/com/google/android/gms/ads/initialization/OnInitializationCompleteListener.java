package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's OnInitializationCompleteListener.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
