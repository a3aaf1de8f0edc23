package com.lanbenix.adsmodule

import app.lock.tasks.SortFunction
import com.elrelin.caculator.lock.ui.activity.SplashActivity
import listeners.AdInitializationListener

/**
 * Second step of [AdConfig.initAds], run off the main thread: applies the central config and
 * starts the ads SDK. Once the SDK is ready the callback gets (true, null) on the main thread. A
 * finishing splash gets no SDK start.
 */
fun initAdsAction(activity: SplashActivity, callback: SortFunction) {
    if (activity.isFinishing || activity.isDestroyed) return
    AdConfig.initialized = true
    AdsInitializer(activity, object : AdInitializationListener {
        override fun onAdsInitialized() {
            callback.invoke(true, null)
        }
    }).initialize()
}
