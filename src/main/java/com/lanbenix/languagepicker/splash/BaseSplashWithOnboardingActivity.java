package com.lanbenix.languagepicker.splash;

import androidx.lifecycle.Lifecycle;

import app.billing.PurchaseDao;
import app.dispatch.MultiTypeDelegate;

import com.lanbenix.billing.billing.BillingActivityLifeCycle;

import java.util.List;

/**
 * Splash variant whose countdown (LockCountdownTimer mode 9) calls goToNextScreen, and whose
 * billing callback is MultiTypeDelegate. The consent callbacks reach it through goToNextStep (ads may
 * be requested: move on now) and finishOnboarding.
 */
public abstract class BaseSplashWithOnboardingActivity extends BaseSplashActivity {
    public static final int DEFAULT_VALUE = 0;

    /** The same billing connection as billingManager. */
    public BillingActivityLifeCycle billingLifecycle;
    public final Lifecycle lifecycleRegistry = getLifecycle();

    @Override
    protected int getTimerMode() {
        return 9;
    }

    @Override
    protected PurchaseDao createBillingCallback() {
        return new MultiTypeDelegate(20, this);
    }

    @Override
    protected void setupBilling() {
        billingLifecycle = new BillingActivityLifeCycle(this, getApplication());
        billingManager = billingLifecycle;
        PurchaseDao callback = createBillingCallback();
        billingLifecycle.billingEventHandler = callback;
        callback.clear2();
    }

    public LpActivitySplashBinding setupUi() {
        return getBinding();
    }

    public void goToNextScreen() {
        goToOnboarding();
    }

    public void goToNextStep() {
        onNavigationReady();
    }

    /** The onboarding part is over: the host's next screen opens. */
    public void finishOnboarding() {
        getSplashPreferences().edit().putBoolean(KEY_ONBOARDING_DONE, true).apply();
        navigateNext();
    }

    public List<String> getPurchases() {
        return getInAppIds();
    }

    public List<String> getPendingPurchases() {
        return getSubscriptionIds();
    }

    /** Billing has answered; the splash need not wait any longer. */
    public void deleteAll() {
        onNavigationReady();
    }
}
