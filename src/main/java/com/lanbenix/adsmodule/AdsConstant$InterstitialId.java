package com.lanbenix.adsmodule;

/**
 * The interstitial ad ids: the splash one has its own slot.
 */
public enum AdsConstant$InterstitialId {
    FULL_ADMOB,
    FULL_ADMOB_SPLASH
}
