package holder;

import purchases.PurchaseQuery;

/** The purchase query that merges in-app and subscription purchases (MultiTypeDelegate 13). */
public class ParamsHolder extends PurchaseQuery {
    public final int kind;

    public ParamsHolder(int kind, Object lifecycle) {
        super(lifecycle);
        this.kind = kind;
    }
}
