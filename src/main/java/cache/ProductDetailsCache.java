package cache;

import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.Map;

/**
 * Product details the new yearly purchase screen last applied, so a later screen shows them at
 * once.
 */
public final class ProductDetailsCache {
    public static volatile Map<String, ProductDetails> productDetails = Collections.emptyMap();

    private ProductDetailsCache() {
    }
}
