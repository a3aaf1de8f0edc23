/*
 * Holds process-wide ad settings and starts ad setup. The companion's @Volatile @JvmField settings
 * are exposed to Java as static fields, and writes from one thread are visible to readers on
 * others. isNetworkAvailable decides whether ads may be requested at all: it checks subscription,
 * then connectivity, then consent. initAds prepares remote config and then hands the rest of the
 * setup to initAdsAction on a background coroutine.
 */
package com.lanbenix.adsmodule

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

import com.elrelin.caculator.lock.ui.activity.SplashActivity
import com.elrelin.calculator.lock.R
import com.elrelin.caculator.lock.utils.TaskCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import preload.AdsController
import ads.preload.CentralRemoteConfig
import ads.preload.ConsentManager

import app.lock.tasks.SortFunction

/**
 * Global configuration for ad loading, refresh intervals and timeouts.
 */
abstract class AdConfig {

    companion object {
        /**
         * Interval after which a visible native ad will be refreshed.
         *
         * Default: 15 seconds
         */
        @Volatile
        @JvmField
        var refreshInterval: Long = 15000L

        /**
         * Time limit for native ad load attempts.
         *
         * If no ad is returned within this time, views will stop waiting.
         *
         * Default: 20 seconds
         */
        @Volatile
        @JvmField
        var timeoutMs: Long = 20000L

        /**
         * Default: 30 seconds
         */
        @Volatile
        @JvmField
        var cacheDuration: Long = 30000L

        /**
         * When true, initAds returns at once, before remote config is touched or the coroutine is
         * launched.
         */
        var initialized: Boolean = false

        val EXCLUDED_ACTIVITIES: List<String> = listOf(
            "Splash", "Intro", "Language", "Purchase", "GetPro", "Setup", "Wizard"
        )

        /**
         * Declared as a val, so the collapsible ad type stays BANNER for the whole process.
         */
        @JvmField
        val adType: CollapsibleAd.Type = CollapsibleAd.Type.BANNER

        /**
         * Returns true only when the user is not subscribed, a network is connected or connecting,
         * and consent allows ad requests or no consent manager exists.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // The consent manager is fetched before the subscription check, so getInstance runs
            // even when the method then returns false.
            val consentManager = ConsentManager.getInstance(context)

            // Subscribed users get false even on a working connection, so callers treat them as
            // offline and show no ads.
            if (AdsController.subscribed) {
                return false
            }
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var activeNetwork: NetworkInfo? = null
            activeNetwork = connectivityManager.activeNetworkInfo
            // With no active network, for example in airplane mode, activeNetwork is null and null
            // == true gives false.
            val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true

            // Ads load only while connected and when consent allows requesting ads
            // (or no consent manager exists).
            return isConnected && (consentManager == null || consentManager.consentInformation.canRequestAds())
        }

        @JvmStatic
        fun initAds(activity: SplashActivity, callback: SortFunction) {
            if (initialized) return

            // Initialized first so that its remoteConfig can be tested right after.
            CentralRemoteConfig.init(activity)

            // A local Firebase Remote Config is set up only when the central config has none.
            if (CentralRemoteConfig.remoteConfig == null) {
                try {
                    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                    // A 3600-second minimum interval means fetchAndActivate calls within one hour
                    // are served from cached values.
                    val settings = FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build()
                    firebaseRemoteConfig.setConfigSettingsAsync(settings)
                    // The XML defaults apply until a fetch has been activated.
                    firebaseRemoteConfig.setDefaultsAsync(R.xml.amd_remote_config_defaults)

                    // The fetch is asynchronous, so initAds does not wait for the result before
                    // launching ad setup below.
                    firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                        TaskCompleteListener(
                            activity,
                            firebaseRemoteConfig,
                            2
                        ) as com.google.android.gms.tasks.OnCompleteListener<Boolean>
                    )
                } catch (e: Exception) {
                    // On failure, setup still goes on with defaults, and the coroutine below is
                    // launched anyway.
                    Log.e(
                        "SmallNativeRC",
                        "Remote config init failed, using defaults",
                        e
                    )
                }
            }

            // The new CoroutineScope is not tied to the activity, so finishing the splash screen
            // does not cancel initAdsAction.
            CoroutineScope(Dispatchers.IO).launch {

                initAdsAction(activity, callback)
            }
        }
    }
}
