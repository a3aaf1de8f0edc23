package com.lanbenix.languagepicker.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import ads.preload.ConsentManager;

import app.billing.PurchaseDao;
import app.billing.listeners.MultiTypeCallback;
import app.dispatch.MultiTypeHandler;
import app.lock.tasks.LockCountdownTimer;

import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.languagepicker.activity.LanguageActivity;
import com.lanbenix.languagepicker.model.OnboardingItem;
import com.lanbenix.languagepicker.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splash of the language-picker module. It shows the splash layout, sets up billing for the screen
 * and waits on a countdown (LockCountdownTimer mode 8). When the countdown ends, the first launch
 * goes through the language picker and then the onboarding pages; both are remembered, so a later
 * launch goes straight to the host's next screen (navigateNext).
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final String PREFS_NAME = "lp_splash";
    public static final String KEY_LANGUAGE_DONE = "language_done";
    public static final String KEY_ONBOARDING_DONE = "onboarding_done";
    public static final String EXTRA_ONBOARDING_ITEMS = "onboarding_items";
    private static final String STATE_FLOW_STARTED = "lp_flow_started";

    /** Adds an observer to this screen's lifecycle (used by the billing callback). */
    public final class LifecycleHook {
        public void a(LifecycleObserver observer) {
            getLifecycle().addObserver(observer);
        }
    }

    public final LifecycleHook d = new LifecycleHook();
    public BillingActivityLifeCycle billingManager;
    /** True while the splash countdown runs; the countdown navigates only while it is set. */
    public boolean timerRunning;
    public boolean readyToNavigate;
    public boolean navigated;
    /** Set once the picker or the onboarding has been opened from this screen. */
    public boolean flowStarted;
    /** True while the picker or the onboarding is open; its result continues the flow. */
    public boolean flowOpen;
    public CountDownTimer splashTimer;
    private LpActivitySplashBinding binding;

    public final ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onLanguageResult);
    public final ActivityResultLauncher<Intent> onboardingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onOnboardingResult);

    public LpActivitySplashBinding getBinding() {
        if (binding == null) {
            binding = LpActivitySplashBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        setupBilling();
        // A screen recreated while the picker or the onboarding was open (a locale change
        // recreates it) waits for their result instead of counting down again.
        flowStarted = savedInstanceState != null && savedInstanceState.getBoolean(STATE_FLOW_STARTED, false);
        flowOpen = flowStarted;
        readyToNavigate = flowStarted;
        if (!flowStarted) {
            startSplashTimer();
        }
        // Consent is gathered while the splash waits (MultiTypeHandler kind 20: once ads may be
        // requested the first-launch flow may start, and once it is over the splash may move on).
        ConsentManager.getInstance(this).requestConsent(this, new MultiTypeHandler(20, this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FLOW_STARTED, flowStarted);
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        super.onDestroy();
    }

    /** Countdown mode of LockCountdownTimer for this class (8: calls goToOnboarding). */
    protected int getTimerMode() {
        return 8;
    }

    public void startSplashTimer() {
        timerRunning = true;
        splashTimer = new LockCountdownTimer(this, getTimerMode()).start();
    }

    /** The billing callback of this screen; MultiTypeCallback serves the splash kinds. */
    protected PurchaseDao createBillingCallback() {
        return new MultiTypeCallback(20, this);
    }

    /** Creates the billing connection and attaches it to this screen's lifecycle. */
    protected void setupBilling() {
        billingManager = new BillingActivityLifeCycle(this, getApplication());
        PurchaseDao callback = createBillingCallback();
        billingManager.billingEventHandler = callback;
        callback.clear2();
    }

    public List<String> getSubscriptionIds() {
        return Collections.emptyList();
    }

    public List<String> getInAppIds() {
        return Collections.emptyList();
    }

    /** Ends the wait early: the splash moves on as if its countdown had finished. */
    public void onNavigationReady() {
        if (!timerRunning || isFinishing() || isDestroyed()) {
            return;
        }
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        timerRunning = false;
        readyToNavigate = true;
        getBinding().progressView.setVisibility(View.GONE);
        goToOnboarding();
    }

    public SharedPreferences getSplashPreferences() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Pages shown on the first launch; an empty list skips the onboarding. */
    public ArrayList<OnboardingItem> getOnboardingItems() {
        return new ArrayList<>();
    }

    /**
     * Next step of the first-launch flow: the language picker once, then the onboarding once, then
     * the host's next screen.
     */
    public void goToOnboarding() {
        // Nothing moves before the splash has waited (countdown or billing), nor while the picker
        // or the onboarding is open.
        if (navigated || !readyToNavigate || flowOpen || isFinishing() || isDestroyed()) {
            return;
        }
        SharedPreferences prefs = getSplashPreferences();
        if (!prefs.getBoolean(KEY_LANGUAGE_DONE, false)) {
            // Stored before the picker opens: leaving it with Back keeps the current language.
            prefs.edit().putBoolean(KEY_LANGUAGE_DONE, true).apply();
            flowStarted = true;
            flowOpen = true;
            languageLauncher.launch(new Intent(this, LanguageActivity.class));
            return;
        }
        if (!prefs.getBoolean(KEY_ONBOARDING_DONE, false)) {
            ArrayList<OnboardingItem> items = getOnboardingItems();
            if (!items.isEmpty()) {
                Intent intent = new Intent(this, OnboardingActivity.class);
                intent.putParcelableArrayListExtra(EXTRA_ONBOARDING_ITEMS, items);
                flowStarted = true;
                flowOpen = true;
                onboardingLauncher.launch(intent);
                return;
            }
            prefs.edit().putBoolean(KEY_ONBOARDING_DONE, true).apply();
        }
        navigateNext();
    }

    public void onLanguageResult(ActivityResult result) {
        flowOpen = false;
        goToOnboarding();
    }

    /** The onboarding finishes with RESULT_OK; Back out of it closes the splash. */
    public void onOnboardingResult(ActivityResult result) {
        flowOpen = false;
        if (result.getResultCode() == RESULT_OK) {
            getSplashPreferences().edit().putBoolean(KEY_ONBOARDING_DONE, true).apply();
            navigateNext();
        } else {
            finish();
        }
    }

    /** Leaves the splash for the host's next screen, once. */
    public void navigateNext() {
        if (navigated || !readyToNavigate || flowOpen || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        startActivity(getNextScreenIntent());
        finish();
    }

    /** The screen the host app opens after the splash. */
    public abstract Intent getNextScreenIntent();
}
