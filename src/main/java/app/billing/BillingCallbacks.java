/*
 * Adapts Play Billing product-details and purchases callbacks to an RxJava SingleEmitter.
 * onProductDetailsResponse() succeeds with the product list on response code 0 and fails with a
 * Throwable otherwise, and both of its type branches handle the response in the same way.
 * onQueryPurchasesResponse() always reports success and pairs the result with the purchases
 * whatever the response code, so subscribers must inspect the BillingResult themselves.
 */
package app.billing;

import com.android.billingclient.api.ProductDetailsResponseListener;

import com.android.billingclient.api.BillingResult;

import java.util.AbstractCollection;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * One instance serves one query: the emitter takes only its first terminal signal, so a reused
 * instance delivers nothing further to its subscriber.
 */
public final class BillingCallbacks implements ProductDetailsResponseListener, com.android.billingclient.api.PurchasesResponseListener {
    public final int type;
    public final SingleEmitter emitter;

    public BillingCallbacks(SingleEmitter emitter, int type) {
        this.type = type;
        this.emitter = emitter;
    }

    public void onProductDetailsResponse(BillingResult billingResult, List queryResult) {
        switch (this.type) {
            case 0:
                {
                    SingleEmitter emitter = this.emitter;
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    // queryResult must be an AbstractCollection, or the cast throws.
                    AbstractCollection productDetailsList = (AbstractCollection) queryResult;
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "queryResult.productDetailsList");
                    if (billingResult.getResponseCode() == 0) {
                        // A disposed emitter means the subscriber has gone, so the list is
                        // dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(productDetailsList);
                            return;
                        }
                        return;
                    }
                    // The message joins the code and debug text, so code 6 with debug text "Error"
                    // gives "6: Error".
                    emitter.onError(new Throwable(billingResult.getResponseCode() + ": " + billingResult.getDebugMessage()));
                    return;
                }
            default:
                {
                    SingleEmitter emitter = this.emitter;
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    AbstractCollection productDetailsList = (AbstractCollection) queryResult;
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "queryResult.productDetailsList");
                    if (billingResult.getResponseCode() == 0) {
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(productDetailsList);
                            return;
                        }
                        return;
                    }
                    emitter.onError(new Throwable(billingResult.getResponseCode() + ": " + billingResult.getDebugMessage()));
                    return;
                }
        }
    }

    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        SingleEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // No response code check here: a failed query still arrives as success, with its
        // BillingResult in the pair's first slot.
        emitter.onSuccess(new Pair<>(billingResult, list));
    }
}
