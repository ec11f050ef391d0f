package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdSize: the banner size, 320 x 50 dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
