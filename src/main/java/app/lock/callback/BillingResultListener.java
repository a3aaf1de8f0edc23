package app.lock.callback;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.billing.PurchasesResponseListener;

/**
 * The result of a purchase flow started from a purchase screen (ClickHandler 6, kind 29 with the
 * new yearly purchase screen): handled as ActionDispatcher.onPurchaseResult does, which closes the
 * screen with RESULT_OK once the user is premium.
 */
public final class BillingResultListener implements PurchasesResponseListener {
    public final int kind;
    public final Object target;

    public BillingResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List purchases) {
        new ActionDispatcher(kind, target).onPurchaseResult(billingResult, purchases);
    }
}
