/*
 * Handles the two clicks on the weekly purchase screen, chosen by the action value fixed at
 * construction. The buy path first creates the shared DialogLanguagePickerBinding instance if it
 * does not exist yet. It then looks up product details for the activity's weekly product id and
 * hands them to the activity's billing lifecycle, with a MultiModeWorker built around the activity
 * as the third argument. The Back path goes through the activity's back dispatcher.
 */
package app.billing.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.lock.callback.MultiModeWorker;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.ui.WeeklyPurchaseActivity;
import kotlin.jvm.internal.Intrinsics;
import products.DialogLanguagePickerBinding;

/**
 * Click handler for the weekly purchase screen. Action 0 starts the weekly purchase, and any other
 * value presses Back.
 */
public final class WeeklyPurchaseListener implements View.OnClickListener {
    public final int action;
    public final WeeklyPurchaseActivity activity;

    public WeeklyPurchaseListener(WeeklyPurchaseActivity weeklyPurchaseActivity, int i) {
        this.action = i;
        this.activity = weeklyPurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WeeklyPurchaseActivity weeklyPurchaseActivity = this.activity;
                int i = WeeklyPurchaseActivity.REQUEST_CODE;
                // Double-checked creation: the unlocked check skips the lock once the instance
                // exists, and the second check inside the lock stops two threads from each
                // creating one.
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding instance = DialogLanguagePickerBinding.instance;
                // Throws NullPointerException instead of continuing if the shared field reads null
                // here.
                Intrinsics.checkNotNull(instance);
                com.android.billingclient.api.ProductDetails findProductDetails = instance.findProductDetails(weeklyPurchaseActivity.getWeeklyProductId());
                // The click does nothing when product details are not loaded or billingLifeCycle is
                // null, and nothing is retried.
                if (findProductDetails != null) {
                    MultiModeWorker multiModeWorker = new MultiModeWorker(29, weeklyPurchaseActivity);
                    BillingActivityLifeCycle billingActivityLifeCycle = weeklyPurchaseActivity.billingLifeCycle;
                    if (billingActivityLifeCycle != null) {
                        // The second argument is always null on this path.
                        billingActivityLifeCycle.launchBillingFlow(findProductDetails, null, multiModeWorker);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = WeeklyPurchaseActivity.REQUEST_CODE;
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Going through OnBackPressedDispatcher lets registered back callbacks run before
                // the activity's default back handling.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
