/*
 * Receives the result of a regular interstitial load started by InterstitialUtil.loadFullAd and
 * writes it into that shared InterstitialUtil. On success it stores and counts the ad, attaches an
 * AdShowCallback and notifies the ready listener; on failure it clears fullAd.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import e.n0_2;

public class AdLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialUtil util;
    public final Context context;

    public AdLoadCallback(InterstitialUtil util, Context context) {
        this.util = util;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@n0_2 InterstitialAd interstitialAd) {
        util.loadCount++;
        util.fullAd = interstitialAd;
        // The show callback keeps this object so it can later reach both util and the load context
        // when it reloads.
        util.fullAd.setFullScreenContentCallback(new AdShowCallback(this));

        if (util.readyListener != null) util.readyListener.onReady(true);
        util.logShowRate();
    }

    @Override
    public void onAdFailedToLoad(@n0_2 LoadAdError loadAdError) {
        util.fullAd = null;
        Log.d(InterstitialUtil.TAG, "admob1 onAdFailedToLoad: " + loadAdError);
    }
}
