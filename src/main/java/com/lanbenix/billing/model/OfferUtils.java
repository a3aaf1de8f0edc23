package com.lanbenix.billing.model;

import app.billing.model.ClassifiedOffer;
import app.billing.model.PlanOffer;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import offer.PurchaseOffer;
import period.PeriodParser;

/**
 * The screens' names for PlanOfferResolver: reads the subscription offers of products (which phase
 * of an offer is the free trial, the introductory price and the renewal) and which offer a screen
 * should sell, as PurchaseOffers.
 */
public final class OfferUtils {
    private OfferUtils() {
    }

    /**
     * Each subscription offer of the product that has a renewal phase, paired with its phase
     * roles, in the product's order (PlanOfferResolver.classifyOffers).
     */
    public static List<Pair<ProductDetails.SubscriptionOfferDetails, Candidate>> getOfferCandidates(ProductDetails details) {
        List<Pair<ProductDetails.SubscriptionOfferDetails, Candidate>> out = new ArrayList<>();
        for (Object item : PlanOfferResolver.classifyOffers(details)) {
            Pair<?, ?> entry = (Pair<?, ?>) item;
            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) entry.getFirst();
            out.add(new Pair<>(offer, new Candidate(offer, (ClassifiedOffer) entry.getSecond())));
        }
        return out;
    }

    /** The offer built from one of the product's offers and its phase roles. */
    public static PurchaseOffer createOffer(ProductDetails details, ProductDetails.SubscriptionOfferDetails offer,
            Candidate candidate) {
        return toPurchaseOffer(PlanOfferResolver.toDirectOffer(details, offer, candidate.classified));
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

    /** The base plan's offer, else the first offer with a renewal phase; null if none. */
    public static PurchaseOffer getBaseOrFirstOffer(ProductDetails details) {
        PurchaseOffer offer = getBaseOffer(details);
        if (offer == null) {
            List<Pair<ProductDetails.SubscriptionOfferDetails, Candidate>> candidates = getOfferCandidates(details);
            if (!candidates.isEmpty()) {
                offer = createOffer(details, candidates.get(0).getFirst(), candidates.get(0).getSecond());
            }
        }
        return offer;
    }

    /**
     * The product's best offer without a free trial (PlanOfferResolver.resolveDirectOffer): an
     * intro-price offer first, then the base plan, then any other; among equals the cheapest
     * renewal, then the earliest. Null if none.
     */
    public static PurchaseOffer getDirectOffer(ProductDetails details) {
        return toPurchaseOffer(PlanOfferResolver.resolveDirectOffer(details));
    }

    /**
     * The direct offer of the first product, in the given order, that has one
     * (PlanOfferResolver.resolveDirectAmongProducts). Blank ids are skipped; a fallback to a later
     * id is logged.
     */
    public static PurchaseOffer findBestOffer(List<String> productIds, Map<String, ProductDetails> productsById) {
        return toPurchaseOffer(PlanOfferResolver.resolveDirectAmongProducts(productIds, new LinkedHashMap<>(productsById)));
    }

    private static PurchaseOffer toPurchaseOffer(PlanOffer plan) {
        return plan == null ? null : new PurchaseOffer(plan.productDetails, plan.offerToken, plan.offerId,
                plan.basePhase, plan.freeTrialPhase, plan.introPhase);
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

    /** The roles of an offer's phases (its ClassifiedOffer), as indexes into its phase list. */
    public static final class Candidate {
        public final ClassifiedOffer classified;
        public final OfferPhases details;
        public final Integer trialPhaseIndex;
        public final Integer introPhaseIndex;
        public final int renewalPhaseIndex;

        public Candidate(ProductDetails.SubscriptionOfferDetails offer, ClassifiedOffer classified) {
            this.classified = classified;
            this.details = new OfferPhases(offer.getOfferId(), offer.getPricingPhases().getPricingPhaseList());
            this.trialPhaseIndex = classified.trialPhaseIndex;
            this.introPhaseIndex = classified.introPhaseIndex;
            this.renewalPhaseIndex = classified.renewalPhaseIndex;
        }

        /** The trial phase's length in days: 0 when its period can't be parsed, -1 without a trial. */
        public int trialDays() {
            if (trialPhaseIndex == null) {
                return -1;
            }
            PeriodParser.Period period = PeriodParser.parse(details.pricingPhases.get(trialPhaseIndex).getBillingPeriod());
            return period != null ? period.days : 0;
        }
    }
}
