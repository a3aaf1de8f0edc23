/*
 * Starts a product-details query when a Single is subscribed and hands the emitter to a
 * BillingCallbacks, which completes the Single when Play Billing responds. Type 0 queries in-app
 * products; any other type queries subscriptions.
 */
package app.billing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class PurchaseQuerySource implements SingleOnSubscribe {
    public final int type;
    public final BillingLifecycle billing;
    public final List productIds;

    public PurchaseQuerySource(BillingLifecycle billing, List productIds, int type) {
        this.type = type;
        this.billing = billing;
        this.productIds = productIds;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Anything queryProductDetails() throws here, such as for an empty id list, is caught by
        // Single.create and delivered as onError.
        switch (this.type) {
            case 0:
                {
                    BillingLifecycle billing = this.billing;
                    Intrinsics.checkNotNullParameter(billing, "this$0");
                    billing.queryProductDetails(this.productIds, "inapp", new BillingCallbacks(emitter, 2));
                    return;
                }
            default:
                {
                    BillingLifecycle billing = this.billing;
                    Intrinsics.checkNotNullParameter(billing, "this$0");
                    billing.queryProductDetails(this.productIds, "subs", new BillingCallbacks(emitter, 0));
                    return;
                }
        }
    }
}
