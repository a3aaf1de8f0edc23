/*
 * Base Application that starts CentralRemoteConfig and then tracks the last started activity and
 * whether the process is in the foreground. It registers itself both for per-activity callbacks
 * and as a ProcessLifecycleOwner observer. onActivityStarted records the activity, and onStart
 * later hands it to an ActivityTask posted on the main looper after 500 ms. All lifecycle methods
 * are final, so subclasses cannot override them.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import deferred.ActivityTask;

import ads.preload.CentralRemoteConfig;

public abstract class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set by each onActivityStarted call; the other activity callbacks leave it untouched, so it
     * keeps the last started activity.
     */
    public Activity currentActivity;
    public static boolean isForeground = false;
    /** Process-wide switch the interstitial paths check before showing a loaded ad. */
    public static boolean adsEnabled = true;
    /** Checked by InterstitialUtil before each show; same meaning as adsEnabled. */
    public static boolean canShowAds = true;

    @Override
    public final void onCreate() {
        // Remote config is initialised before either observer is registered, so it runs before any
        // activity or process callback reaches this class.
        super.onCreate();
        CentralRemoteConfig.init(this);
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Runs when the process comes to the foreground; if no activity has started yet, nothing is
     * posted and isForeground stays unchanged.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        if (currentActivity != null) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ActivityTask(currentActivity, 1), 500);
            isForeground = true;
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Cleared when the process as a whole goes to the background, not on each activity stop.
        isForeground = false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
