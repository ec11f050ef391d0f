package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdSize: only the banner size that the app asks for.
 */
public class AdSize {

    /**
     * Has no width or height, unlike the real 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
