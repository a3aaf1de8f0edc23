package cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchases gathered across cache-path updates, kept apart from the store's latest query.
 */
public final class PurchaseCache {
    private static volatile PurchaseCache instance;

    public final List purchases = new ArrayList();
    public final List pendingPurchases = new ArrayList();
    public final List otherPurchases = new ArrayList();

    public static PurchaseCache getInstance() {
        if (instance == null) {
            synchronized (PurchaseCache.class) {
                if (instance == null) {
                    instance = new PurchaseCache();
                }
            }
        }
        return instance;
    }
}
