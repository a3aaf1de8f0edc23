package purchases;

/**
 * A purchase query's context: the billing client lifecycle that runs it. The zipper of
 * BillingLifecycle.queryPurchases must be (or extend) this type.
 */
public class PurchaseQuery {
    public final Object lifecycle;

    public PurchaseQuery(Object lifecycle) {
        this.lifecycle = lifecycle;
    }
}
