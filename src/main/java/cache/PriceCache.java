package cache;

import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.Map;

/**
 * Product details the yearly purchase screen last priced, so a later screen shows them at once.
 */
public final class PriceCache {
    public static volatile Map<String, ProductDetails> prices = Collections.emptyMap();

    private PriceCache() {
    }
}
