/*
 * Wraps a Play Billing ProductDetails together with one chosen offer's token, optional offer id
 * and its free-trial, intro and base pricing phases, any of which may be null. Identity is the
 * product id plus the offer token, and equals and hashCode both rely on exactly those two values.
 * toString reports only whether a trial or intro phase is present, not the prices.
 */
package app.billing.model;

import androidx.appcompat.app.n0;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlanOffer {

    public final ProductDetails productDetails;
    public final String offerToken;
    public final String offerId;
    public final ProductDetails.PricingPhase freeTrialPhase;
    public final ProductDetails.PricingPhase introPhase;
    public final ProductDetails.PricingPhase basePhase;

    /**
     * basePlanId and offerTags must be non-null, but they are only validated and never stored.
     * offerTags is a raw List.
     */
    public PlanOffer(ProductDetails productDetails, String offerToken, String basePlanId, String offerId,
                     List offerTags, ProductDetails.PricingPhase freeTrialPhase, ProductDetails.PricingPhase introPhase, ProductDetails.PricingPhase basePhase) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        Intrinsics.checkNotNullParameter(offerToken, "offerToken");
        Intrinsics.checkNotNullParameter(basePlanId, "basePlanId");
        Intrinsics.checkNotNullParameter(offerTags, "offerTags");
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.offerId = offerId;
        this.freeTrialPhase = freeTrialPhase;
        this.introPhase = introPhase;
        this.basePhase = basePhase;
    }

    /**
     * Presence is decided only by a non-null freeTrialPhase. The phase's price is not inspected.
     */
    public final boolean hasFreeTrial() {
        return freeTrialPhase != null;
    }

    /**
     * Identity is the product id plus offerToken. offerId and the phases are ignored, so offers
     * that differ only there compare equal. A null argument fails instanceof and returns false.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof PlanOffer)) return false;
        PlanOffer other = (PlanOffer) o;
        return other.productDetails.getProductId().equals(productDetails.getProductId())
                && Intrinsics.areEqual(other.offerToken, offerToken);
    }

    public final int hashCode() {
        // Uses the same two values as equals, so equal offers hash the same. offerToken is known
        // to be non-null from the constructor check.
        return productDetails.getProductId().hashCode() * 31 + offerToken.hashCode();
    }

    /**
     * The output leaves out the token and the phase details. The intro flag is computed here from
     * introPhase, and the final append goes through n0.u.
     */
    public final String toString() {
        String productId = productDetails.getProductId();
        String offerId = this.offerId;
        boolean hasFreeTrial = hasFreeTrial();
        boolean hasIntroPrice = introPhase != null;
        StringBuilder sb = new StringBuilder("PlanOffer(productId=");
        sb.append(productId);
        sb.append(", offerId=");
        sb.append(offerId);
        sb.append(", hasFreeTrial=");
        sb.append(hasFreeTrial);
        sb.append(", hasIntroPrice=");
        return n0.u(sb, hasIntroPrice, ")");
    }
}
