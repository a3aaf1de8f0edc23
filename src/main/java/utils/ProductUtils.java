package utils;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Reads a subscription's offers.
 */
public final class ProductUtils {
    private ProductUtils() {
    }

    /** The base plan's offer (no offer id), else the first offer; null for a product without offers. */
    public static ProductDetails.SubscriptionOfferDetails getOfferDetails(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null || offer.getOfferId().isEmpty()) {
                return offer;
            }
        }
        return offers.get(0);
    }
}
