package app.billing.model;

import androidx.appcompat.app.n0;

import com.android.billingclient.api.i;
import com.android.billingclient.api.k;

import java.util.ArrayList;

import vj.f_2;

/**
 * A product's offer with up to three phases. The free trial and intro phases may be null, and
 * hasFreeTrial tests only the first of these.
 */
public final class PlanOffer {

    public final k productDetails;
    public final String offerToken;
    public final String offerId;
    public final i freeTrialPhase;
    public final i introPhase;
    public final i basePhase;

    public PlanOffer(k productDetails, String offerToken, String basePlanId, String offerId,
                     ArrayList offerTags, i freeTrialPhase, i introPhase, i basePhase) {
        f_2.e(productDetails, "productDetails");
        f_2.e(offerToken, "offerToken");
        f_2.e(basePlanId, "basePlanId");
        f_2.e(offerTags, "offerTags");
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.offerId = offerId;
        this.freeTrialPhase = freeTrialPhase;
        this.introPhase = introPhase;
        this.basePhase = basePhase;
    }

    public final boolean hasFreeTrial() {
        return freeTrialPhase != null;
    }

    /**
     * Identity is productDetails.c plus offerToken. offerId and the phases are ignored, so offers
     * that differ only there compare equal. A null argument fails instanceof and returns false.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof PlanOffer)) return false;
        PlanOffer other = (PlanOffer) o;
        return other.productDetails.c.equals(productDetails.c)
                && f_2.a(other.offerToken, offerToken);
    }

    /**
     * Uses exactly the fields equals compares, so equal offers always hash alike.
     */
    public final int hashCode() {
        return productDetails.c.hashCode() * 31 + offerToken.hashCode();
    }

    /**
     * This is a summary only: phases appear as yes/no flags, without prices.
     */
    public final String toString() {
        String productId = productDetails.c;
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
