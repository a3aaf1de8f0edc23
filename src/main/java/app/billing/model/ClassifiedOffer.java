/*
 * Immutable value pairing an OfferSnapshot with the positions of its trial, intro and renewal
 * phases. The trial and intro positions are nullable Integers, while the renewal position is a
 * primitive int, so it is always set. equals, hashCode and toString all use the same four fields,
 * so objects that compare equal also hash alike.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class ClassifiedOffer {
    public final OfferSnapshot offer;
    /**
     * Nullable. Intrinsics.areEqual in equals treats two nulls as equal, and hashCode maps null to
     * 0.
     */
    public final Integer trialPhaseIndex;
    public final Integer introPhaseIndex;
    public final int renewalPhaseIndex;

    public ClassifiedOffer(OfferSnapshot offerSnapshot, Integer trialIndex,
                           Integer introIndex, int renewalIndex) {
        this.offer = offerSnapshot;
        this.trialPhaseIndex = trialIndex;
        this.introPhaseIndex = introIndex;
        this.renewalPhaseIndex = renewalIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedOffer)) {
            return false;
        }
        ClassifiedOffer other = (ClassifiedOffer) obj;
        // The offer is compared with OfferSnapshot.equals, so two distinct snapshots holding the
        // same token, ids, tags and phases still match.
        return Intrinsics.areEqual(this.offer, other.offer)
                && Intrinsics.areEqual(this.trialPhaseIndex, other.trialPhaseIndex)
                && Intrinsics.areEqual(this.introPhaseIndex, other.introPhaseIndex)
                && this.renewalPhaseIndex == other.renewalPhaseIndex;
    }

    public final int hashCode() {
        // Computes ((offer*31 + trial)*31 + intro)*31 + renewal, where a null index counts as 0.
        // For example, an offer hash of 1 with trial null, intro 2 and renewal 3 gives 31, then
        // 961, then 29853, then 29856. offer must be non-null because the constructor does not
        // check it.
        int result = this.offer.hashCode() * 31;
        result = (result + (this.trialPhaseIndex == null ? 0 : this.trialPhaseIndex.hashCode())) * 31;
        result = (result + (this.introPhaseIndex != null ? this.introPhaseIndex.hashCode() : 0)) * 31;
        return Integer.hashCode(this.renewalPhaseIndex) + result;
    }

    /**
     * The fields are copied into locals and then appended in declaration order, with trial before
     * intro. A null index prints as "null".
     */
    public final String toString() {
        OfferSnapshot offer = this.offer;
        Integer introIdx = this.introPhaseIndex;
        Integer trialIdx = this.trialPhaseIndex;
        int renewalIdx = this.renewalPhaseIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("ClassifiedOffer(offer=");
        sb.append(offer);
        sb.append(", trialPhaseIndex=");
        sb.append(trialIdx);
        sb.append(", introPhaseIndex=");
        sb.append(introIdx);
        sb.append(", renewalPhaseIndex=");
        sb.append(renewalIdx);
        sb.append(")");
        return sb.toString();
    }
}
