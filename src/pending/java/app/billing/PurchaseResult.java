package app.billing;

import com.android.billingclient.api.g_2;

import java.util.List;

import runtime.Intrinsics;

/**
 * Outcome of a purchase update. billingResult is required, but purchases may be null.
 */
public final class PurchaseResult {
    public final g_2 billingResult;
    public final List purchases;

    public PurchaseResult(g_2 billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
