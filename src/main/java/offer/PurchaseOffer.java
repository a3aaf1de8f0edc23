package offer;

import com.android.billingclient.api.ProductDetails;

/**
 * A subscription offer ready to buy: the product, the offer token, and its phases: the renewal
 * (base price) phase, and the free-trial and introductory-price phases when it has them.
 */
public final class PurchaseOffer {
    private final ProductDetails productDetails;
    private final String offerToken;
    private final String offerId;
    private final ProductDetails.PricingPhase renewalPhase;
    private final ProductDetails.PricingPhase trialPhase;
    private final ProductDetails.PricingPhase introPhase;

    public PurchaseOffer(ProductDetails productDetails, String offerToken, String offerId,
            ProductDetails.PricingPhase renewalPhase, ProductDetails.PricingPhase trialPhase,
            ProductDetails.PricingPhase introPhase) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.offerId = offerId;
        this.renewalPhase = renewalPhase;
        this.trialPhase = trialPhase;
        this.introPhase = introPhase;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public String getOfferToken() {
        return offerToken;
    }

    /** Null for the base plan. */
    public String getOfferId() {
        return offerId;
    }

    public ProductDetails.PricingPhase getRenewalPhase() {
        return renewalPhase;
    }

    public ProductDetails.PricingPhase getTrialPhase() {
        return trialPhase;
    }

    public ProductDetails.PricingPhase getIntroPhase() {
        return introPhase;
    }

    public boolean hasFreeTrial() {
        return trialPhase != null;
    }
}
