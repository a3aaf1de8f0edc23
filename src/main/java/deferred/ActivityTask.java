package deferred;

import android.app.Activity;

import ads.preload.AdPreloadManager;
import ads.preload.AdPreloadTask;
import ads.preload.AdUnitIds;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdPreloader;
import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdSlot;
import com.lanbenix.adsmodule.AdsConstant;

import preload.AdsController;

/**
 * Work posted for an activity. Kind 1: the app came back to the foreground, so a preloaded app-open
 * ad is shown over the activity, unless ads are off or the screen is one where no ad may show.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (AdsConstant.adsDisabled || AdUnitIds.idsApplied || AdsController.getSubscribed()
                || !AdPreloadManager.initialized || !AdConfig.isNetworkAvailable(activity)) {
            return;
        }
        String name = activity.getClass().getSimpleName();
        for (String excluded : AdConfig.Companion.getEXCLUDED_ACTIVITIES()) {
            if (name.contains(excluded)) {
                return;
            }
        }
        String id = AdUnitIds.resolveAdId(activity, AdSlot.INTERSTITIAL_SPLASH, null);
        AppOpenAd ad = id.length() != 0 ? AppOpenAdPreloader.pollAd(id) : null;
        if (ad != null) {
            ad.show(activity);
        } else if (id.length() != 0) {
            // None ready: the app-open unit starts preloading for the next return.
            AdPreloadManager.runWhenReady(new AdPreloadTask(id, 2));
        }
    }
}
