package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import ads.preload.AdPreloadManager;
import ads.preload.AdUnitIds;
import ads.preload.ConsentManager;

import com.bumptech.glide.RecycleFileHelper;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;
import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdsApplication;
import com.lanbenix.adsmodule.AdsConstant$InterstitialId;
import com.lanbenix.adsmodule.AdsConstant$NativeId;
import com.lanbenix.adsmodule.ExitBottomSheetDialogFragment;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads, consent and remote config. The ad network answers "no fill" and no consent form is
 * required; the app's Firebase project is not configured here, so remote values keep their
 * defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The program's start on a later launch: consent, then the ads SDK, while the splash waits. */
    private static SplashActivity start() {
        AdConfig.Companion.setInitialized(false);
        AdPreloadManager.initialized = false;
        Host.app().getSharedPreferences("lp_splash", 0).edit()
                .putBoolean("language_done", true).putBoolean("onboarding_done", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(() -> AdPreloadManager.initialized);
        return splash;
    }

    @After
    public void forget() {
        AdPreloadManager.subscribers.clear();
        AdUnitIds.idsApplied = false;
    }

    @Test
    public void startUpGathersConsentThenStartsTheAdsSdkWithTheAppsOwnIds() {
        Host.storage(false);
        SplashActivity splash = start();
        assertTrue(ConsentManager.getInstance(splash).consentInformation.canRequestAds());
        assertEquals(splash.getString(R.string.adsmodule_admob_interstitial_id),
                AdUnitIds.getInterstitialId(splash, AdsConstant$InterstitialId.FULL_ADMOB));
        assertNull(Host.started(splash));
        Host.idle(6);
        assertEquals(WelcomeActivity.class.getName(), Host.started(splash).getComponent().getClassName());
        // The bundled remote-config defaults load whole: Firebase names no entry it can't read.
        assertEquals("false", DefaultsXmlParser.getDefaultsFromXml(splash, R.xml.amd_remote_config_defaults).get("ads_ids_enabled"));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("invalid key")));
    }

    @Test
    public void theInterstitialStepOpensTheFeatureAtOnceAndTheAppOpenStepShowsNothing() {
        start();
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_note).performClick();
        // no ad to show: the feature opens at once, and an ad is asked for the next time
        assertEquals(NoteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdPreloadManager.subscribers.containsKey(AdUnitIds.getInterstitialId(home, AdsConstant$InterstitialId.FULL_ADMOB)));
        // back in the app (the process lifecycle, which this host does not run): no app-open ad either
        ((AdsApplication) Host.app()).onStart(ProcessLifecycleOwner.get());
        Host.idle(1);
        assertTrue(AdsApplication.isForeground);
        assertNull(Host.started(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theHomeAndAlbumAdsAskThenHideWithNoFillAndProAsksForNone() {
        start();
        MainActivity home = Host.vault();
        View nativeAd = home.findViewById(R.id.native_ad_view);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertTrue(AdPreloadManager.subscribers.containsKey(AdUnitIds.getNativeId(home, AdsConstant$NativeId.NATIVE_ADMOB)));
        home.findViewById(R.id.tile_video).performClick();
        android.app.Activity albums = Host.open(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, albums.findViewById(R.id.nativeView).getVisibility());
        Host.idle(40);
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(View.GONE, albums.findViewById(R.id.nativeView).getVisibility());

        AdPreloadManager.subscribers.clear();
        RecycleFileHelper.setPremiumUser(home, true); // a pro purchase stored
        CalculatorActivity calculator = Host.open(new Intent(home, CalculatorActivity.class));
        Host.type(calculator, "1234=");
        MainActivity proHome = Host.open(shadowOf(calculator).getNextStartedActivity());
        assertEquals(View.GONE, proHome.findViewById(R.id.native_ad_view).getVisibility());
        proHome.findViewById(R.id.tile_note).performClick();
        assertTrue(AdPreloadManager.subscribers.isEmpty());
    }

    @Test
    public void backAsksToExitThroughTheSheetWhoseAdHidesAndExitFinishes() {
        start();
        MainActivity home = Host.vault();
        home.getOnBackPressedDispatcher().onBackPressed();
        Host.idle(1);
        ExitBottomSheetDialogFragment sheet = (ExitBottomSheetDialogFragment) home.getSupportFragmentManager().findFragmentByTag("exit");
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.exit_native_view).getVisibility());
        assertFalse(home.isFinishing());
        sheet.requireView().findViewById(R.id.btnConfirmExit).performClick();
        assertTrue(home.isFinishing());
    }
}
