package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' GoogleApiClient: the app only declares a field of this type.
 */
public abstract class GoogleApiClient {
}
