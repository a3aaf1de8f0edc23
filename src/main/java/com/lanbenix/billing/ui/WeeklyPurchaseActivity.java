package com.lanbenix.billing.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callback.BillingActivityLifecycleCallback;

import com.android.billingclient.api.BillingResult;
import com.elrelin.calculator.lock.R;
import com.lanbenix.billing.base.BaseBillingActivity;

import java.util.Collections;

/**
 * Purchase screen selling one weekly subscription. Subclasses name the product; the screen shows
 * its background and loads the product once billing is ready.
 */
public abstract class WeeklyPurchaseActivity extends BaseBillingActivity {
    /** Views of bl_activity_weekly_purchase. */
    public static final class Binding {
        public final FrameLayout root;
        public final ImageView imageBackground;

        Binding(FrameLayout root) {
            this.root = root;
            this.imageBackground = root.findViewById(R.id.imageBackground);
        }
    }

    private Binding binding;

    /** The weekly subscription this screen sells. */
    public abstract String getWeeklyProductId();

    public Binding getBinding() {
        if (binding == null) {
            binding = new Binding((FrameLayout) LayoutInflater.from(this).inflate(R.layout.bl_activity_weekly_purchase, null, false));
        }
        return binding;
    }

    @Override
    public View createContentView() {
        return getBinding().root;
    }

    @Override
    public BillingActivityLifecycleCallback getBillingActivityLifecycleCallback() {
        return () -> queryProductDetails(Collections.singletonList(getWeeklyProductId()), null);
    }

    /** True once Play Billing reports an owned purchase. */
    public boolean isPurchased() {
        return isPremium();
    }

    /** A finished purchase flow's result; the screen closes itself afterwards. */
    public void handlePurchaseResult(BillingResult billingResult) {
        Log.i("WeeklyPurchaseActivity", "Purchase result " + billingResult.getResponseCode());
    }
}
