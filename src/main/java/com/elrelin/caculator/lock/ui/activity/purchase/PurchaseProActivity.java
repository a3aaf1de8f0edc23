/*
 * Configures the shared dual-weekly purchase screen for this app. It supplies the base activity's
 * subscription ids, one extra product id, and five feature rows. After a purchase update it stores
 * the premium state in memory and in preferences, then shows a short toast. A purchase error shows
 * a non-cancelable alert with one OK button. onCreate wires an optional cancel button and a back
 * callback.
 */
package com.elrelin.caculator.lock.ui.activity.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import app.clicks.BackCallback;

import billing.FeatureItem;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.BaseBillingActivity;
import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.List;

import ads.util.ClickListener;
import listeners.DialogClickListener;

import java.util.Collections;

import prefs.AppPrefs;

import premium.PremiumState;

public final class PurchaseProActivity extends DualWeeklyPurchaseActivity {
    @Override
    public final List getExtraProductIds() {
        // One extra product id, returned in an immutable single-item list.
        return Collections.singletonList("remove_ads2");
    }

    @Override
    public final List getFeatureItems() {
        // Five rows, shown in array order, each pairing an icon with a text resource.
        return Arrays.asList(new FeatureItem[]{new FeatureItem(R.drawable.ic_photo, R.string.iap_hide_photos_without_limits), new FeatureItem(R.drawable.ic_video_play, R.string.iap_keep_personal_videos_hidden), new FeatureItem(R.drawable.ic_lock, R.string.iap_lock_any_app_for_privacy), new FeatureItem(R.drawable.ic_lock_file, R.string.iap_protect_all_your_private_files), new FeatureItem(R.drawable.ic_no_ads, R.string.iap_enjoy_ad_free_experience)});
    }

    @Override
    public final List getSubscriptionProductIds() {
        List productIds = BaseBillingActivity.SUBSCRIPTION_PRODUCT_LIST;
        return productIds;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult) {
        // The billing result is not read here. The premium flag comes from isPremium() and is
        // written both to memory and to preferences, so the two agree.
        PremiumState.premium = isPremium();
        AppPrefs.INSTANCE.setPremium(isPremium());
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, getString(R.string.lb_subscribe_success), 0).show();
    }

    @Override
    public final void onPurchaseError(int errorCode, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        // Not cancelable, so only the OK button closes the alert.
        builder.setCancelable(false);
        builder.setTitle(R.string.purchase_error);
        builder.setMessage(R.string.purchase_error_note);
        DialogClickListener okListener = new DialogClickListener(1, this);
        builder.setPositiveButton(android.R.string.ok, okListener);
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View cancelButton = findViewById(R.id.btn_cancel);
        // findViewById returns null when the layout has no btn_cancel, so the listener is set only
        // when the button exists.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ClickListener(23, this));
        }
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(1, true));
    }
}
