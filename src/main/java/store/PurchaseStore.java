package store;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide purchase lists filled by the billing client lifecycle: the owned purchases of the
 * last query, the pending ones and the others. Created once under the class lock by its users.
 */
public final class PurchaseStore {
    public static volatile PurchaseStore instance;

    public final List purchases = new ArrayList();
    public final List pendingPurchases = new ArrayList();
    public final List otherPurchases = new ArrayList();

    public PurchaseStore(int kind) {
    }

    /** The shared store, created on first use. */
    public static PurchaseStore get() {
        if (instance == null) {
            synchronized (PurchaseStore.class) {
                if (instance == null) {
                    instance = new PurchaseStore(0);
                }
            }
        }
        return instance;
    }
}
