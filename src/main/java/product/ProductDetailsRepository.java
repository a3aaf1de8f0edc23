package product;

import com.android.billingclient.api.ProductDetails;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every product's details the billing client has returned in this process, by product id.
 */
public final class ProductDetailsRepository {
    private static final ProductDetailsRepository instance = new ProductDetailsRepository();

    private final Map<String, ProductDetails> details = Collections.synchronizedMap(new LinkedHashMap<>());

    public static ProductDetailsRepository getInstance() {
        return instance;
    }

    public ProductDetails getProductDetails(String productId) {
        return details.get(productId);
    }

    public void putAll(Collection<ProductDetails> products) {
        for (ProductDetails product : products) {
            details.put(product.getProductId(), product);
        }
    }

    public Map<String, ProductDetails> getAll() {
        synchronized (details) {
            return new LinkedHashMap<>(details);
        }
    }
}
