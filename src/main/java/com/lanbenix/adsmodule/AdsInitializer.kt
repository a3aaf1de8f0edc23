/*
 * Starts the Mobile Ads SDK from the splash screen: initialize applies the central config and
 * validates the ad IDs, then resolves the app ID, and builds a RequestConfiguration and
 * InitializationConfig for MobileAds.initialize only if that ID matches AdUnitIds.appIdPattern.
 * Completion is reported through a SplashCallback that carries the activity, the listener and the
 * app ID, and the class never calls the listener itself.
 */
package com.lanbenix.adsmodule

import ads.preload.AdUnitIds
import ads.preload.CentralRemoteConfig
import ads.preload.SplashCallback
import android.os.Bundle
import android.util.Log
import com.elrelin.caculator.lock.ui.activity.SplashActivity
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration.MaxAdContentRating
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import listeners.AdInitializationListener

class AdsInitializer(
    private val activity: SplashActivity,
    private val listener: AdInitializationListener
) {

    fun initialize() {
        try {
            CentralRemoteConfig.applyCentralConfig(activity)
            AdUnitIds.validateAdIds(activity)
            PangleMediationAdapter.setPAConsent(1)


            // A null fallback is passed, so the ID is whatever resolveAdId finds. On a mismatch
            // the method logs and returns before any SDK call, and nothing here notifies the
            // listener.
            val appId = AdUnitIds.resolveAdId(activity, AdSlot.APP_ID, null)
            if (!AdUnitIds.appIdPattern.matches(appId)) {
                Log.e(
                    "AdsUtils",
                    "Invalid AdMob application ID \'$appId\'. Define " +
                            "<string name=\"adsmodule_admob_app_id\">ca-app-pub-XXXXXXXXXXXXXXXX~YYYYYYYYYY</string> " +
                            "in the host app\'s strings.xml, and add the matching " +
                            "<meta-data android:name=\"com.google.android.gms.ads.APPLICATION_ID\" " +
                            "android:value=\"...\"/> in AndroidManifest. Aborting MobileAds.initialize."
                )
                return
            }
            // Passed empty to InitializationConfig.
            val extras = Bundle()
            // Test device IDs that receive test ads
            val configuration = RequestConfiguration(
                MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
                PublisherPrivacyPersonalizationState.DEFAULT
            )
            val initConfig = InitializationConfig(appId, configuration, extras)

            MobileAds.initialize(activity, initConfig, SplashCallback(activity, listener, appId))


        } catch (e: Exception) {
            // Any exception from the setup calls or from MobileAds.initialize is logged under the
            // same tag and not rethrown.
            Log.e("AdsUtils", "Failed to initialize Mobile Ads SDK", e)
        }


    }


}
