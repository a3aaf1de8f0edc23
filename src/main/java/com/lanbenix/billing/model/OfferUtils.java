package com.lanbenix.billing.model;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import offer.PurchaseOffer;

/**
 * Reads the subscription offers of products: which phase of an offer is the free trial, the
 * introductory price and the renewal, and which offer a screen should sell.
 */
public final class OfferUtils {
    /** ProductDetails.RecurrenceMode.INFINITE_RECURRING. */
    private static final int INFINITE_RECURRING = 1;

    private OfferUtils() {
    }

    /**
     * Each subscription offer of the product that has a renewal phase, paired with its phase
     * roles, in the product's order.
     */
    public static List<Pair<ProductDetails.SubscriptionOfferDetails, Candidate>> getOfferCandidates(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return Collections.emptyList();
        }
        List<Pair<ProductDetails.SubscriptionOfferDetails, Candidate>> out = new ArrayList<>();
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            Candidate candidate = classify(offer);
            if (candidate != null) {
                out.add(new Pair<>(offer, candidate));
            }
        }
        return out;
    }

    /**
     * The renewal phase is the last infinitely recurring one. The trial is the first free phase
     * other than it; the intro the first paid, non-recurring phase cheaper than it.
     */
    static Candidate classify(ProductDetails.SubscriptionOfferDetails offer) {
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        int renewal = -1;
        for (int i = phases.size() - 1; i >= 0; i--) {
            if (phases.get(i).getRecurrenceMode() == INFINITE_RECURRING) {
                renewal = i;
                break;
            }
        }
        if (renewal < 0) {
            return null;
        }
        Integer trial = null;
        for (int i = 0; i < phases.size(); i++) {
            if (i != renewal && phases.get(i).getPriceAmountMicros() == 0L) {
                trial = i;
                break;
            }
        }
        long renewalPrice = phases.get(renewal).getPriceAmountMicros();
        Integer intro = null;
        for (int i = 0; i < phases.size(); i++) {
            if (i == renewal || (trial != null && i == trial)) {
                continue;
            }
            ProductDetails.PricingPhase phase = phases.get(i);
            long price = phase.getPriceAmountMicros();
            if (price > 0L && phase.getRecurrenceMode() != INFINITE_RECURRING && price < renewalPrice) {
                intro = i;
                break;
            }
        }
        return new Candidate(new OfferPhases(offer.getOfferId(), phases), trial, intro, renewal);
    }

    /** The offer built from one of the product's offers and its phase roles. */
    public static PurchaseOffer createOffer(ProductDetails details, ProductDetails.SubscriptionOfferDetails offer,
            Candidate candidate) {
        List<ProductDetails.PricingPhase> phases = candidate.details.pricingPhases;
        ProductDetails.PricingPhase trial = candidate.trialPhaseIndex != null ? phases.get(candidate.trialPhaseIndex) : null;
        ProductDetails.PricingPhase intro = candidate.introPhaseIndex != null ? phases.get(candidate.introPhaseIndex) : null;
        return new PurchaseOffer(details, offer.getOfferToken(), offer.getOfferId(),
                phases.get(candidate.renewalPhaseIndex), trial, intro);
    }

    /** The base plan's offer (the one without an offer id), or null. */
    public static PurchaseOffer getBaseOffer(ProductDetails details) {
        if (details == null) {
            return null;
        }
        for (Pair<ProductDetails.SubscriptionOfferDetails, Candidate> entry : getOfferCandidates(details)) {
            String offerId = entry.getFirst().getOfferId();
            if (offerId == null || offerId.isEmpty()) {
                return createOffer(details, entry.getFirst(), entry.getSecond());
            }
        }
        return null;
    }

    /**
     * The product's best offer without a free trial: an intro-price offer first, then the base
     * plan, then any other; among equals the cheapest renewal, then the earliest. Null if none.
     */
    public static PurchaseOffer getDirectOffer(ProductDetails details) {
        if (details == null) {
            return null;
        }
        Pair<ProductDetails.SubscriptionOfferDetails, Candidate> best = null;
        for (Pair<ProductDetails.SubscriptionOfferDetails, Candidate> entry : getOfferCandidates(details)) {
            if (entry.getSecond().trialPhaseIndex != null) {
                continue;
            }
            if (best == null || compareDirect(entry.getSecond(), best.getSecond()) < 0) {
                best = entry;
            }
        }
        return best == null ? null : createOffer(details, best.getFirst(), best.getSecond());
    }

    private static int compareDirect(Candidate a, Candidate b) {
        int byKind = Integer.compare(kindRank(a), kindRank(b));
        if (byKind != 0) {
            return byKind;
        }
        return Long.compare(a.renewalPrice(), b.renewalPrice());
    }

    private static int kindRank(Candidate candidate) {
        if (candidate.introPhaseIndex != null) {
            return 0;
        }
        String offerId = candidate.details.offerId;
        return offerId == null || offerId.isEmpty() ? 1 : 2;
    }

    /**
     * The direct offer of the first product, in the given order, that has one. Blank ids are
     * skipped; a fallback to a later id is logged.
     */
    public static PurchaseOffer findBestOffer(List<String> productIds, Map<String, ProductDetails> productsById) {
        String first = null;
        for (String id : productIds) {
            if (id == null || id.trim().isEmpty()) {
                continue;
            }
            if (first == null) {
                first = id;
            }
            PurchaseOffer offer = getDirectOffer(productsById.get(id));
            if (offer != null) {
                if (!id.equals(first)) {
                    Log.w("OfferUtils", "Direct weekly '" + first + "' did not resolve; fell back to '" + id
                            + "'. Candidates tried in order: " + productIds);
                }
                return offer;
            }
        }
        return null;
    }

    /** An offer's id and pricing phases. */
    public static final class OfferPhases {
        public final String offerId;
        public final List<ProductDetails.PricingPhase> pricingPhases;

        public OfferPhases(String offerId, List<ProductDetails.PricingPhase> pricingPhases) {
            this.offerId = offerId;
            this.pricingPhases = pricingPhases;
        }
    }

    /** The roles of an offer's phases, as indexes into its phase list. */
    public static final class Candidate {
        public final OfferPhases details;
        public final Integer trialPhaseIndex;
        public final Integer introPhaseIndex;
        public final int renewalPhaseIndex;

        public Candidate(OfferPhases details, Integer trialPhaseIndex, Integer introPhaseIndex, int renewalPhaseIndex) {
            this.details = details;
            this.trialPhaseIndex = trialPhaseIndex;
            this.introPhaseIndex = introPhaseIndex;
            this.renewalPhaseIndex = renewalPhaseIndex;
        }

        long renewalPrice() {
            return details.pricingPhases.get(renewalPhaseIndex).getPriceAmountMicros();
        }
    }
}
