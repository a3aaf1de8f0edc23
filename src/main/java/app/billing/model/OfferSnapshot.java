/*
 * Immutable snapshot of one offer: its token, an optional offer id, the base plan id, its tags and
 * an ordered list of phase snapshots. The constructor rejects a null token, base plan id or tag
 * list, while offerId may be null. equals and hashCode both cover all five fields, so a snapshot
 * can serve as a map key or be embedded in ClassifiedOffer.
 */
package app.billing.model;

import androidx.appcompat.app.n0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferSnapshot {

    public final String offerToken;
    public final String offerId;
    public final String basePlanId;
    public final List<String> offerTags;
    /**
     * Not null-checked in the constructor, but equals and hashCode call methods on it directly, so
     * callers must pass a non-null list.
     */
    public final List<PhaseSnapshot> phases;

    public OfferSnapshot(final String offerToken, final String offerId, final String basePlanId,
                         final List<String> offerTags, final List<PhaseSnapshot> phases) {
        Intrinsics.checkNotNullParameter(offerToken, "offerToken");
        Intrinsics.checkNotNullParameter(basePlanId, "basePlanId");
        Intrinsics.checkNotNullParameter(offerTags, "offerTags");
        this.offerToken = offerToken;
        this.offerId = offerId;
        this.basePlanId = basePlanId;
        this.offerTags = offerTags;
        this.phases = phases;
    }

    /**
     * z starts true and is cleared by the first field that differs. The same reference returns
     * true, and any non-OfferSnapshot, including null, returns false. The phase lists are compared
     * with List.equals, which is element by element and in order.
     */
    public final boolean equals(Object object) {
        boolean z = true;
        if (this != object) {
            if (object instanceof OfferSnapshot) {
                OfferSnapshot offerSnapshot = (OfferSnapshot) object;
                if (!Intrinsics.areEqual(this.offerToken, offerSnapshot.offerToken)
                        || !Intrinsics.areEqual(this.offerId, offerSnapshot.offerId)
                        || !Intrinsics.areEqual(this.basePlanId, offerSnapshot.basePlanId)
                        || !Intrinsics.areEqual(this.offerTags, offerSnapshot.offerTags)
                        || !this.phases.equals(offerSnapshot.phases)) {
                    z = false;
                }
            } else {
                return false;
            }
        }
        return z;
    }

    public final int hashCode() {
        // The token and offerId hashes are combined with factor 31 before being passed to n0.d
        // together with basePlanId. A null offerId contributes 0.
        int result = n0.d((this.offerToken.hashCode() * 31
                + (this.offerId == null ? 0 : this.offerId.hashCode())) * 31, 31, this.basePlanId);
        // The tags and then the phases are folded into the running value with factor 31, in the
        // same order as equals checks them.
        int b = (this.offerTags.hashCode() + result) * 31;
        return this.phases.hashCode() + b;
    }

    public final String toString() {
        return "OfferSnapshot(offerToken=" + this.offerToken + ", offerId=" + this.offerId + ", basePlanId=" + this.basePlanId + ", offerTags=" + this.offerTags + ", phases=" + this.phases + ")";
    }
}
