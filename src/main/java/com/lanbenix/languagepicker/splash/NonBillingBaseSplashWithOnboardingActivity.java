package com.lanbenix.languagepicker.splash;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Splash variant without billing. Its countdown is LockCountdownTimer's default mode, which hides
 * the loading, footer and progress views and calls goToNextScreen. Moving on while the screen is
 * paused is put off until it resumes (pendingNavigation).
 */
public abstract class NonBillingBaseSplashWithOnboardingActivity extends BaseSplashActivity {
    public static final int DEFAULT_VALUE = 0;

    public final AtomicBoolean proceeded = new AtomicBoolean(false);
    public boolean paused;
    public boolean resumed;
    public boolean pendingNavigation;

    @Override
    protected int getTimerMode() {
        return 10;
    }

    @Override
    protected void setupBilling() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        paused = false;
        if (pendingNavigation) {
            pendingNavigation = false;
            setupUi();
        }
    }

    public void goToNextScreen() {
        goToOnboarding();
    }

    /** Moves on from the splash (called once the splash work is over). */
    public void setupUi() {
        goToNextScreen();
    }
}
