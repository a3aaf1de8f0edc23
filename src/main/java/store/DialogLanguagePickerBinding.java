package store;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import product.ProductDetailsRepository;

/**
 * The purchase and product store the billing code shares (named so by the app's build). It reads
 * the owned purchases from PurchaseStore and the product details from ProductDetailsRepository,
 * so every name of it sees the same state.
 */
public class DialogLanguagePickerBinding {
    public static volatile DialogLanguagePickerBinding instance;

    public DialogLanguagePickerBinding(int kind) {
    }

    /** Records product details returned by a query. */
    public void updateProducts(Collection products) {
        if (products != null) {
            ProductDetailsRepository.getInstance().putAll((Collection<ProductDetails>) products);
        }
    }

    /** True only for a purchase in the PURCHASED state that holds the product. */
    public boolean hasPurchase(String productId) {
        List purchases = PurchaseStore.get().purchases;
        List<Purchase> snapshot;
        synchronized (purchases) {
            snapshot = new ArrayList<>((List<Purchase>) purchases);
        }
        for (Purchase purchase : snapshot) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    public ProductDetails getProductDetails(String productId) {
        return ProductDetailsRepository.getInstance().getProductDetails(productId);
    }

    public ProductDetails queryProduct(String productId) {
        return getProductDetails(productId);
    }

    public ProductDetails findProductDetails(String productId) {
        return getProductDetails(productId);
    }
}
