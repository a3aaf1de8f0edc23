/*
 * Handles three clicks on the yearly purchase screen, chosen by the action value: Back, buying the
 * yearly product, and buying the weekly product. Both buy paths take the same steps. They create
 * the shared DialogLanguagePickerBinding if needed, look up product details by id and, when the
 * details exist and billingLifeCycle is set, launch the billing flow. The callback is a kind-0
 * MultiTypeCallback whose target is the activity. That callback's onPurchasesResponse casts its
 * target to YearlyPurchaseActivity, so only that activity type may be passed.
 */
package app.billing.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.ui.YearlyPurchaseActivity;
import kotlin.jvm.internal.Intrinsics;
import products.DialogLanguagePickerBinding;

/**
 * Click handler for the yearly screen. Action 0 presses Back, 1 buys the yearly product,
 * and any other value buys the weekly product from this same screen.
 */
public final class YearlyPurchaseListener implements View.OnClickListener {
    public final int action;
    public final YearlyPurchaseActivity activity;

    public YearlyPurchaseListener(YearlyPurchaseActivity yearlyPurchaseActivity, int i) {
        this.action = i;
        this.activity = yearlyPurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = YearlyPurchaseActivity.DEFAULT_INDEX;
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Going through OnBackPressedDispatcher lets registered back callbacks run before
                // the default back handling.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                YearlyPurchaseActivity yearlyPurchaseActivity = this.activity;
                int i2 = YearlyPurchaseActivity.DEFAULT_INDEX;
                // Double-checked creation: the outer check avoids locking once the instance
                // exists, and the inner check stops two racing threads from both assigning it.
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding instance = DialogLanguagePickerBinding.instance;
                // Throws NullPointerException rather than continuing if the shared field is null
                // here.
                Intrinsics.checkNotNull(instance);
                com.android.billingclient.api.ProductDetails findProductDetails = instance.findProductDetails(yearlyPurchaseActivity.getYearlyProductId());
                // The click does nothing when product details are not loaded or billingLifeCycle is
                // null.
                if (findProductDetails != null) {
                    // Kind 0 matters only to kind-switched methods. As a purchases listener, the
                    // callback finishes this activity with RESULT_OK once hasActivePurchase holds.
                    MultiTypeCallback multiTypeCallback = new MultiTypeCallback(0, yearlyPurchaseActivity);
                    BillingActivityLifeCycle billingActivityLifeCycle = yearlyPurchaseActivity.billingLifeCycle;
                    if (billingActivityLifeCycle != null) {
                        billingActivityLifeCycle.launchBillingFlow(findProductDetails, null, multiTypeCallback);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same steps as case 1, but with the weekly product id. Missing details or a null
                // billingLifeCycle make the click do nothing.
                YearlyPurchaseActivity yearlyPurchaseActivity2 = this.activity;
                int i3 = YearlyPurchaseActivity.DEFAULT_INDEX;
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding instance2 = DialogLanguagePickerBinding.instance;
                Intrinsics.checkNotNull(instance2);
                com.android.billingclient.api.ProductDetails findProductDetails2 = instance2.findProductDetails(yearlyPurchaseActivity2.getWeeklyProductId());
                if (findProductDetails2 != null) {
                    MultiTypeCallback multiTypeCallback2 = new MultiTypeCallback(0, yearlyPurchaseActivity2);
                    BillingActivityLifeCycle billingActivityLifeCycle2 = yearlyPurchaseActivity2.billingLifeCycle;
                    if (billingActivityLifeCycle2 != null) {
                        billingActivityLifeCycle2.launchBillingFlow(findProductDetails2, null, multiTypeCallback2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
