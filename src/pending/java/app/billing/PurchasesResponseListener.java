package app.billing;

import com.android.billingclient.api.g_2;

import java.util.List;

/**
 * Receives a billing result together with its list of purchases.
 */
public interface PurchasesResponseListener {
    void onPurchasesResponse(g_2 billingResult, List purchases);
}
