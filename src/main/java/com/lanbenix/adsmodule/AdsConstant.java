package com.lanbenix.adsmodule;

import android.content.Context;

import ads.preload.AdUnitIds;

/**
 * Module-wide ad switches and id lookup.
 */
public final class AdsConstant {
    /** When set, no interstitial is loaded or shown. */
    public static volatile boolean adsDisabled = false;

    private AdsConstant() {
    }

    public static String getAdUnitId(Context context, AdsConstant$InterstitialId id) {
        return AdUnitIds.getInterstitialId(context, id);
    }
}
