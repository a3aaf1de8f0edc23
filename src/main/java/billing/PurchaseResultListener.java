package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Receives the end of a purchase flow: the billing result and the purchases it returned.
 */
public interface PurchaseResultListener {
    void onPurchaseResult(BillingResult billingResult, List purchases);
}
