package product;

import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.Map;

/**
 * Product details the dual weekly purchase screen last loaded, so a later screen shows them at
 * once.
 */
public final class ProductDetailsCache {
    public static volatile Map<String, ProductDetails> details = Collections.emptyMap();

    private ProductDetailsCache() {
    }
}
