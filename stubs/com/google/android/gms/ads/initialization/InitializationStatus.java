package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's InitializationStatus, handed to the completion listener.
 */
public interface InitializationStatus {
}
