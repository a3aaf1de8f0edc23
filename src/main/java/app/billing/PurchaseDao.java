/*
 * Declares storage operations on purchases, with status updates addressed by a token string.
 */
package app.billing;

import java.util.List;

public interface PurchaseDao {
    void clear2();

    List getPurchases();

    List getPendingPurchases();

    void saveAll(List purchases);

    void updateStatus(int status, String token);

    void deleteAll();
}
