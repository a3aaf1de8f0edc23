package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import ads.preload.ConsentManager;

import app.lock.tasks.SortFunction;

import com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.caculator.lock.utils.TaskCompleteListener;
import com.elrelin.calculator.lock.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.languagepicker.model.OnboardingItem;
import com.lanbenix.languagepicker.splash.BaseSplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher. While the splash counts down, consent is gathered and, once it lets ads be
 * requested, the ads SDK starts in the background; the first launch then shows the language picker and the onboarding, and every launch continues to the
 * welcome screen, which goes on to the calculator once storage access is granted.
 */
public final class SplashActivity extends BaseSplashActivity {
    public static final int DEFAULT_VALUE = 0;
    /** Set once the ads SDK has been started from this screen. */
    private boolean adsStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's remote config: the lock-screen theme list and the discount offer switch
        // ("show_discount_2024"), read by TaskCompleteListener mode 0 once fetched.
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetchAndActivate().addOnCompleteListener(new TaskCompleteListener(this, remoteConfig, 0));
        } catch (IllegalStateException e) {
            Log.w("SplashActivity", "No Firebase app configured; remote config keeps its defaults", e);
        }
    }

    /**
     * Called once consent lets ads be requested (and again as the splash moves on): the ads SDK
     * starts the first time consent allows it. Navigation never waits for it; SortFunction kind 1
     * is the no-op completion callback.
     */
    @Override
    public void goToOnboarding() {
        if (!adsStarted && ConsentManager.getInstance(this).consentInformation.canRequestAds()) {
            adsStarted = true;
            AdConfig.initAds(this, new SortFunction(1));
        }
        super.goToOnboarding();
    }

    @Override
    public Intent getNextScreenIntent() {
        return new Intent(this, WelcomeActivity.class);
    }

    @Override
    public ArrayList<OnboardingItem> getOnboardingItems() {
        ArrayList<OnboardingItem> items = new ArrayList<>();
        items.add(new OnboardingItem(getString(R.string.onboarding_title_1), getString(R.string.onboarding_description_1), R.drawable.ic_photo));
        items.add(new OnboardingItem(getString(R.string.onboarding_title_2), getString(R.string.onboarding_description_2), R.drawable.ic_video_play));
        items.add(new OnboardingItem(getString(R.string.onboarding_title_3), getString(R.string.onboarding_description_3), R.drawable.ic_lock));
        return items;
    }

    @Override
    public List<String> getSubscriptionIds() {
        return BaseBillingActivity.PRODUCT_IDS;
    }

    @Override
    public List<String> getInAppIds() {
        return Collections.singletonList("remove_ads2");
    }
}
