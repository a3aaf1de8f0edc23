package app.billing;

import app.handler.TaggedWrapper;

import com.android.billingclient.api.g_2;

import java.util.AbstractCollection;
import java.util.List;

import kotlin.Pair;

import runtime.Intrinsics;

import rx.SingleEmitter;

/**
 * Bridges billing callbacks into an Rx SingleEmitter. Both branches of onProductDetailsResponse
 * behave the same whatever the type.
 */
public final class BillingCallbacks {
    public final int type;
    public final SingleEmitter emitter;

    public BillingCallbacks(SingleEmitter emitter, int type) {
        this.type = type;
        this.emitter = emitter;
    }

    /**
     * Response code 0 succeeds with the product details list, and any other code fails with "code:
     * debug message". If the emitter is already disposed, a success is dropped, but onError is
     * still called.
     */
    public void onProductDetailsResponse(g_2 billingResult, TaggedWrapper queryResult) {
        switch (this.type) {
            case 0:
                {
                    SingleEmitter emitter = this.emitter;
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    // queryResult.target must be an AbstractCollection, or the cast throws.
                    AbstractCollection productDetailsList = (AbstractCollection) queryResult.target;
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "queryResult.productDetailsList");
                    if (billingResult.a == 0) {
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(productDetailsList);
                            return;
                        }
                        return;
                    }
                    emitter.onError(new Throwable(billingResult.a + ": " + billingResult.c));
                    return;
                }
            default:
                {
                    SingleEmitter emitter = this.emitter;
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    AbstractCollection productDetailsList = (AbstractCollection) queryResult.target;
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "queryResult.productDetailsList");
                    if (billingResult.a == 0) {
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(productDetailsList);
                            return;
                        }
                        return;
                    }
                    emitter.onError(new Throwable(billingResult.a + ": " + billingResult.c));
                    return;
                }
        }
    }

    /**
     * Always succeeds and pairs the result with the purchases, even for a non-zero code, so
     * subscribers must check the code.
     */
    public void onPurchasesResult(g_2 billingResult, List list) {
        SingleEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        emitter.onSuccess(new Pair<>(billingResult, list));
    }
}
