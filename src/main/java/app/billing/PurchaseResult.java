/*
 * Pairs a billing result with its purchases for the purchaseResult event. The result must be
 * non-null, while purchases may be null, as handlePurchases() passes for a failed or empty update.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResult {
    public final BillingResult billingResult;
    public final List purchases;

    public PurchaseResult(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
