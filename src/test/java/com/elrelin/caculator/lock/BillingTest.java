package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.PurchaseProActivity;
import com.elrelin.calculator.lock.R;
import com.lanbenix.billing.view.GiftBoxFloatingView;

import databinding.BlActivityDualWeeklyPurchaseBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Upgrade to pro. There is no Play Store here, so the billing client reports nothing; where a test
 * needs products or a purchase it hands them to the app's billing code as Play would.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** A subscription as Play describes it; a trial product starts with three free days. */
    static ProductDetails plan(String id, boolean trial, String price, String period) throws Exception {
        String renewal = "{\"priceAmountMicros\":" + price.replaceAll("\\D", "") + "0000,\"priceCurrencyCode\":\"USD\","
                + "\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}";
        String free = "{\"priceAmountMicros\":0,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"Free\","
                + "\"billingPeriod\":\"P3D\",\"recurrenceMode\":2,\"billingCycleCount\":1},";
        Constructor<ProductDetails> parse = ProductDetails.class.getDeclaredConstructor(String.class);
        parse.setAccessible(true);
        return parse.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"Pro\",\"name\":\"Pro\","
                + "\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"" + id
                + "-offer\",\"offerTags\":[],\"pricingPhases\":[" + (trial ? free : "") + renewal + "]}]}");
    }

    static Purchase purchase(String productId) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"token-"
                + productId + "\",\"acknowledged\":true}", "");
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @After
    public void forgetPlay() {
        store.PurchaseStore.get().purchases.clear();
        product.ProductDetailsCache.details = Collections.emptyMap();
        ads.preload.AdUnitIds.idsApplied = false;
        com.bumptech.glide.e_2.a = false;
    }

    @Test
    public void afterUnlockTheUpgradeComesUpWithoutPlansAndItsErrorClosesToTheVault() {
        Host.vault();
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "1234=");
        PurchaseProActivity pro = Host.open(shadowOf(calculator).getNextStartedActivity());
        BlActivityDualWeeklyPurchaseBinding screen = pro.getViewBinding();
        assertEquals(5, screen.rvAllFeatures.getAdapter().getItemCount());
        // no Play Store: billing is unavailable, so no plan shows, buying is off and the error shows
        assertEquals(View.GONE, screen.rowTrial.getVisibility());
        assertFalse(screen.btnPurchase.isEnabled());
        assertEquals(pro.getString(R.string.bl_continue), screen.btnPurchase.getText().toString());
        assertEquals(pro.getString(R.string.purchase_error_note), ((android.widget.TextView)
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        Host.idle(1);
        assertTrue(pro.isFinishing());
    }

    @Test
    public void buyingStartsTheChosenPlanAndAFailureIsShown() throws Exception {
        Map<String, ProductDetails> products = new LinkedHashMap<>();
        for (ProductDetails details : new ProductDetails[] {plan("weekly_trial3d_2026", true, "$4.99", "P1W"), plan("weekly_notrial_1_2026", false, "$4.99", "P1W")}) {
            products.put(details.getProductId(), details);
        }
        product.ProductDetailsRepository.getInstance().putAll(products.values());
        product.ProductDetailsCache.details = products;
        Host.vault();
        PurchaseProActivity pro = Host.open(new Intent(Host.app(), PurchaseProActivity.class));
        BlActivityDualWeeklyPurchaseBinding screen = pro.getViewBinding();
        assertEquals(View.VISIBLE, screen.rowTrial.getVisibility());
        assertEquals(pro.getString(R.string.start_free_trial), screen.btnPurchase.getText().toString());
        // the screen reads: a close button, the header, plan rows holding their radio, the weekly renewal
        assertTrue(screen.btnCancel.getHeight() > 0 && screen.rowTrial.getHeight() > 0 && screen.rowDirect.getHeight() > 0);
        assertTrue(screen.tvGetPremium.length() > 0 && screen.tvTitle.length() > 0 && screen.tvSubtitle.length() > 0);
        assertEquals(screen.rowTrial, screen.rbTrial.getParent());
        assertTrue(screen.rbTrial.isChecked());
        assertTrue(screen.tvSub2Trial.getText().toString().replaceAll("[\u2066-\u2069]", "").contains("$4.99 per week"));
        screen.rowDirect.performClick();
        assertTrue(screen.rbDirect.isChecked() && !screen.rbTrial.isChecked());
        assertEquals(pro.getString(R.string.bl_continue), screen.btnPurchase.getText().toString());
        assertTrue(screen.tvDirectPrice.getText().toString().contains("$4.99"));
        Host.idle(1);
        screen.btnPurchase.performClick();
        Host.idle(1);
        // Play is not there: the flow ends with an error, and the plan can be bought again
        assertEquals(pro.getString(R.string.purchase_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.btnPurchase.isEnabled());
        assertFalse(pro.isFinishing());
    }

    @Test
    public void theDirectPlanFallsBackToTheNextWeeklyProductAndPrefersItsIntroPrice() throws Exception {
        // no "weekly_notrial_1_2026"; "weekly_notrial_2_2026" sells its base plan and, second, a
        // first week at $0.99
        String renewal = "{\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$4.99\","
                + "\"billingPeriod\":\"P1W\",\"recurrenceMode\":1,\"billingCycleCount\":0}";
        String intro = "{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\","
                + "\"billingPeriod\":\"P1W\",\"recurrenceMode\":2,\"billingCycleCount\":1}";
        Constructor<ProductDetails> parse = ProductDetails.class.getDeclaredConstructor(String.class);
        parse.setAccessible(true);
        ProductDetails weekly = parse.newInstance("{\"productId\":\"weekly_notrial_2_2026\",\"type\":\"subs\",\"title\":\"Pro\","
                + "\"name\":\"Pro\",\"description\":\"\",\"subscriptionOfferDetails\":["
                + "{\"basePlanId\":\"base\",\"offerIdToken\":\"base-token\",\"offerTags\":[],\"pricingPhases\":[" + renewal + "]},"
                + "{\"basePlanId\":\"base\",\"offerId\":\"intro\",\"offerIdToken\":\"intro-token\",\"offerTags\":[],"
                + "\"pricingPhases\":[" + intro + "," + renewal + "]}]}");
        Map<String, ProductDetails> products = new LinkedHashMap<>();
        products.put("weekly_trial3d_2026", plan("weekly_trial3d_2026", true, "$4.99", "P1W"));
        products.put(weekly.getProductId(), weekly);
        product.ProductDetailsRepository.getInstance().putAll(products.values());
        product.ProductDetailsCache.details = products;
        Host.vault();
        PurchaseProActivity pro = Host.open(new Intent(Host.app(), PurchaseProActivity.class));
        BlActivityDualWeeklyPurchaseBinding screen = pro.getViewBinding();
        assertEquals(View.VISIBLE, screen.rowDirect.getVisibility());
        assertEquals(pro.getString(R.string.bl_label_days_full_access, 7), screen.tvDirectTitle.getText().toString());
        assertTrue(screen.tvDirectPrice.getText().toString().contains("$0.99"));
    }

    @Test
    public void aProPurchaseRemovesTheAdsAndTheUpgrade() throws Exception {
        MainActivity home = Host.vault();
        assertEquals(View.VISIBLE, home.findViewById(R.id.upgrade_view).getVisibility());
        home.findViewById(R.id.upgrade_view).performClick();
        ShadowActivity.IntentForResult upgrade = shadowOf(home).getNextStartedActivityForResult();
        PurchaseProActivity pro = Host.open(upgrade.intent);
        // Play reports a purchase: only test code makes one
        pro.billingManager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase("weekly_trial3d_2026")));
        Host.idle(1);
        assertTrue(pro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pro).getResultCode());
        shadowOf(home).receiveResult(upgrade.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, home.findViewById(R.id.upgrade_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.native_ad_view).getVisibility());
        // the next unlock skips the upgrade screen
        shadowOf(home).clearNextStartedActivities();
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "1234=");
        assertEquals(MainActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(calculator).getNextStartedActivity());
    }

    @Test
    public void aSaleShowsTheGiftBoxThenTheDiscountWithItsCountdown() throws Exception {
        com.bumptech.glide.e_2.a = true; // remote config "show_discount_2024"
        product.ProductDetailsRepository.getInstance().putAll(Collections.singletonList(plan("pro_yearly_discount_2", false, "$29.99", "P1Y")));
        MainActivity home = Host.vault();
        android.view.ViewGroup root = (android.view.ViewGroup) home.findViewById(R.id.upgrade_view).getParent();
        GiftBoxFloatingView gift = (GiftBoxFloatingView) root.getChildAt(root.getChildCount() - 1);
        gift.onGiftClick();
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("$59.98 $29.99 / " + home.getString(R.string.bl_year),
                text(offer, R.id.tv_price).replaceAll("[\u2066-\u2069\u200e\u200f\u202a-\u202e]", ""));
        Host.idle(0);
        assertEquals("2", text(offer, R.id.tv_day_2));
        String seconds = text(offer, R.id.tv_sec_2);
        Host.idle(1);
        assertFalse(seconds.equals(text(offer, R.id.tv_sec_2)));
        offer.findViewById(R.id.btn_get_offer).performClick();
        Host.idle(1);
        // the purchase of the discounted plan starts; with no Play Store it fails
        assertEquals(home.getString(R.string.purchase_error), ShadowToast.getTextOfLatestToast());
        offer.findViewById(R.id.img_close).performClick();
        assertFalse(offer.isShowing());
    }

    @Test
    public void aPendingPurchaseIsNotProAndTheUpgradeFollowsOneUnlockADay() throws Exception {
        Host.vault();
        PurchaseProActivity pro = Host.open(new Intent(Host.app(), PurchaseProActivity.class));
        Purchase pending = new Purchase("{\"productId\":\"weekly_trial3d_2026\",\"purchaseState\":4,\"purchaseToken\":\"t\"}", "");
        pro.billingManager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(pending));
        Host.idle(1);
        assertFalse(com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity.hasProPurchase());
        assertFalse(pro.isFinishing());

        // the upgrade follows the first unlock of the day only
        for (String upgrade : new String[] {PurchaseProActivity.class.getName(), null}) {
            CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
            Host.type(calculator, "1234=");
            Intent top = shadowOf(calculator).getNextStartedActivity();
            assertEquals(upgrade == null ? MainActivity.class.getName() : upgrade, top.getComponent().getClassName());
            shadowOf(calculator).clearNextStartedActivities();
        }
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
