package com.lanbenix.adsmodule;

/**
 * Told when the shared native loader has finished a load, so a waiting small native view can
 * show the ad.
 */
public interface SmallNativeAdListener {
    void onSmallNativeAdLoaded();
}
