package util;

import com.android.billingclient.api.ProductDetails;
import com.lanbenix.billing.model.OfferUtils;


import kotlin.Pair;
import offer.PurchaseOffer;

/**
 * Reads a product's price as numbers.
 */
public final class PriceParser {
    private PriceParser() {
    }

    /**
     * The price in micros and its currency code: a one-time product's price or a subscription's
     * renewal price (base plan first); null when the product has neither.
     */
    public static Pair<Long, String> toPricePair(ProductDetails details) {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return new Pair<>(oneTime.getPriceAmountMicros(), oneTime.getPriceCurrencyCode());
        }
        PurchaseOffer offer = OfferUtils.getBaseOrFirstOffer(details);
        if (offer == null) {
            return null;
        }
        ProductDetails.PricingPhase phase = offer.getRenewalPhase();
        return new Pair<>(phase.getPriceAmountMicros(), phase.getPriceCurrencyCode());
    }
}
