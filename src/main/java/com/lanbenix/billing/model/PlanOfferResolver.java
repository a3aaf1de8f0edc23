/*
 * Reduces Play Billing subscription offers to one purchasable PlanOffer. classifyOffers copies
 * each offer's pricing phases into snapshots and marks their renewal, free-trial and introductory
 * roles, pairing each kept offer with its classification. resolveDirectOffer keeps the
 * classifications without a free phase and picks one by two selector keys. It then maps that
 * choice back to its live offer, and toDirectOffer builds the PlanOffer from that offer's own
 * phases. resolveDirectAmongProducts repeats the lookup over a list of product ids and logs a
 * warning when the first non-blank id did not resolve. All methods are static and share no state.
 */
package com.lanbenix.billing.model;

import android.util.Log;

import app.billing.model.ClassifiedOffer;
import app.billing.model.OfferSnapshot;
import app.billing.model.PhaseSnapshot;
import app.billing.model.PlanOffer;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PlanOfferResolver {
    /**
     * Returns Pair(live offer, ClassifiedOffer) in the product's offer order, dropping offers with
     * no phases or no phase of recurrence mode 1; a null offer list gives an empty result.
     * Example: phases [0 micros mode 3, 990000 mode 2, 4990000 mode 1] give trial 0, intro 1,
     * renewal 2; raising phase 1 to 5990000 leaves intro null because it is no longer cheaper than
     * renewal.
     */
    public static ArrayList classifyOffers(ProductDetails productDetails) {
        Object offerDetails = productDetails.getSubscriptionOfferDetails();
        Iterable offerList = (Iterable) (offerDetails == null ? CollectionsKt.emptyList() : offerDetails);
        ArrayList out = new ArrayList();
        for (ProductDetails.SubscriptionOfferDetails offer : (Iterable<ProductDetails.SubscriptionOfferDetails>) offerList) {
            Intrinsics.checkNotNullExpressionValue(offer, "offer");
            String offerToken = offer.getOfferToken();
            Intrinsics.checkNotNullExpressionValue(offerToken, "offerToken");
            String basePlanId = offer.getBasePlanId();
            Intrinsics.checkNotNullExpressionValue(basePlanId, "basePlanId");
            List offerTags = offer.getOfferTags();
            Intrinsics.checkNotNullExpressionValue(offerTags, "offerTags");
            List list = offer.getPricingPhases().getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(list, "pricingPhases.pricingPhaseList");
            List phases = list;
            ArrayList<PhaseSnapshot> phaseSnapshots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phases, 10));
            int index = 0;
            for (Object item : phases) {
                int phaseIndex = index;
                index = phaseIndex + 1;
                // Once the running counter wraps past Integer.MAX_VALUE to a negative value,
                // throwIndexOverflow throws instead of recording a negative index.
                if (phaseIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) item;
                long price = pricingPhase.getPriceAmountMicros();
                String billingPeriod = pricingPhase.getBillingPeriod();
                Intrinsics.checkNotNullExpressionValue(billingPeriod, "phase.billingPeriod");
                // Each snapshot's index is its position in the phase list, which toDirectOffer
                // relies on when it looks phases up in the live offer.
                phaseSnapshots.add(new PhaseSnapshot(phaseIndex, pricingPhase.getRecurrenceMode(), pricingPhase.getBillingCycleCount(), price, billingPeriod));
            }
            String offerId = offer.getOfferId();
            OfferSnapshot offerSnapshot = new OfferSnapshot(offerToken, offerId, basePlanId, offerTags, phaseSnapshots);
            ClassifiedOffer classified = null;
            if (!phaseSnapshots.isEmpty()) {
                // The renewal phase is the last infinitely recurring one
                ListIterator<PhaseSnapshot> listIterator = phaseSnapshots.listIterator(phaseSnapshots.size());
                PhaseSnapshot renewalPhase = null;
                while (listIterator.hasPrevious()) {
                    PhaseSnapshot candidate = listIterator.previous();
                    // Scanning backwards picks the last mode-1 phase when there are several.
                    if (candidate.recurrenceMode == 1) {
                        renewalPhase = candidate;
                        break;
                    }
                }
                if (renewalPhase != null) {
                    int renewalIndex = renewalPhase.index;
                    // First free phase other than the renewal phase
                    PhaseSnapshot trialPhase = null;
                    for (PhaseSnapshot phase2 : phaseSnapshots) {
                        if (phase2.index != renewalIndex && phase2.priceAmountMicros == 0L) {
                            trialPhase = phase2;
                            break;
                        }
                    }
                    // First paid, non-recurring phase cheaper than the renewal phase
                    PhaseSnapshot introPhase = null;
                    for (PhaseSnapshot phase3 : phaseSnapshots) {
                        int phase3Index = phase3.index;
                        if (phase3Index == renewalIndex || trialPhase != null && phase3Index == trialPhase.index) {
                            continue;
                        }
                        long price = phase3.priceAmountMicros;
                        // A phase priced at or above the renewal price is not a discount, and a
                        // further mode-1 phase is excluded, so only bounded phases qualify.
                        if (price > 0L && phase3.recurrenceMode != 1 && price < renewalPhase.priceAmountMicros) {
                            introPhase = phase3;
                            break;
                        }
                    }
                    Integer trialIndex = trialPhase != null ? Integer.valueOf(trialPhase.index) : null;
                    Integer introIndex = introPhase != null ? Integer.valueOf(introPhase.index) : null;
                    classified = new ClassifiedOffer(offerSnapshot, trialIndex, introIndex, renewalIndex);
                }
            }
            // Offers without a renewal phase stop here, so later steps only see offers that have
            // one.
            Pair pair = classified != null ? new Pair(offer, classified) : null;
            if (pair != null) {
                out.add(pair);
            }
        }
        return out;
    }

    /**
     * Returns null for null details, when every classified offer has a free phase, or when
     * toDirectOffer cannot find the renewal phase.
     */
    public static PlanOffer resolveDirectOffer(ProductDetails productDetails) {
        if (productDetails == null) {
            return null;
        }
        ArrayList offers = classifyOffers(productDetails);

        ArrayList classifiedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(offers, 10));
        for (Object item : offers) {
            classifiedList.add((ClassifiedOffer) ((Pair) item).getSecond());
        }

        ArrayList direct = new ArrayList();
        for (Object element : classifiedList) {
            // Only offers with no free phase count as direct; an offer with both a trial and an
            // intro price is excluded.
            if (((ClassifiedOffer) element).trialPhaseIndex == null) {
                direct.add(element);
            }
        }

        // compareValuesBy orders by OfferKindClassifier's key first and uses OfferPriceSelector's
        // key only to break ties; the loop keeps the minimum.
        Function1[] selectors = {OfferKindClassifier.INSTANCE, OfferPriceSelector.INSTANCE};
        Iterator it = direct.iterator();
        Object best;
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            while (it.hasNext()) {
                Object next = it.next();
                // Replacing only on a strictly positive comparison keeps the earliest offer among
                // equals.
                if (ComparisonsKt.compareValuesBy(best, next, selectors) > 0) {
                    best = next;
                }
            }
        }
        ClassifiedOffer match = (ClassifiedOffer) best;
        if (match == null) {
            return null;
        }

        for (Object item : offers) {
            Pair element = (Pair) item;
            // Reference equality is enough: match is the very object stored as the second element
            // of one of these pairs, so this finds the live offer it came from.
            if (element.getSecond() == match) {
                return toDirectOffer(productDetails, (ProductDetails.SubscriptionOfferDetails) element.getFirst(), match);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Tries the ids in order, skipping blank ones, and returns the first that resolves
     * through productsById. Returns null if none do.
     */
    public static PlanOffer resolveDirectAmongProducts(List productIds, LinkedHashMap productsById) {
        Intrinsics.checkNotNullParameter(productIds, "productIds");

        // selectedId is the first non-blank id, the one expected to win. If every id is blank,
        // nothing is tried and null is returned.
        String selectedId = null;
        for (Object i : productIds) {
            String str = (String) i;
            if (!StringsKt.isBlank(str)) {
                selectedId = str;
                break;
            }
        }
        // Built over productsById; any non-null result of invoke counts as resolved.
        ProductOfferLookup resolveFor = new ProductOfferLookup(productsById);

        Pair assigned = null;
        for (Object i : productIds) {
            String id = (String) i;
            if (StringsKt.isBlank(id)) continue;
            Object plan = resolveFor.invoke(id);
            if (plan != null) {
                assigned = new Pair(id, plan);
                break;
            }
        }
        if (assigned == null) {
            return null;
        }

        String id = (String) assigned.getFirst();
        PlanOffer plan1 = (PlanOffer) assigned.getSecond();
        // Example: ids ["", "w_b", "w_a"] where only w_a resolves: selectedId is w_b, so the w_a
        // offer is returned and this warning names w_a.
        if (!Intrinsics.areEqual(id, selectedId)) {
            String message = "Assigned direct-weekly arm did not resolve; fell back to '" + id + "'. Candidates tried in order: " + productIds;
            Log.w("PlanOfferResolver", message);
        }
        return plan1;
    }

    /**
     * Reads phases from the live offer rather than the snapshots, so the PlanOffer holds Play's
     * own PricingPhase objects. Trial and intro stay null when their index is null or out of
     * range.
     */
    public static PlanOffer toDirectOffer(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails realOffer, ClassifiedOffer classified) {
        List list = realOffer.getPricingPhases().getPricingPhaseList();
        Intrinsics.checkNotNullExpressionValue(list, "realOffer.pricingPhases.pricingPhaseList");
        List phases = list;
        ProductDetails.PricingPhase basePhase = (ProductDetails.PricingPhase) CollectionsKt.getOrNull(phases, classified.renewalPhaseIndex);
        // Without the renewal phase there is no base price, so no offer is built.
        if (basePhase == null) {
            return null;
        }

        Integer trialIndex = classified.trialPhaseIndex;
        ProductDetails.PricingPhase freeTrialPhase = trialIndex != null ? (ProductDetails.PricingPhase) CollectionsKt.getOrNull(phases, trialIndex.intValue()) : null;

        Integer introIndex = classified.introPhaseIndex;
        ProductDetails.PricingPhase introPhase = introIndex != null ? (ProductDetails.PricingPhase) CollectionsKt.getOrNull(phases, introIndex.intValue()) : null;

        String offerToken = realOffer.getOfferToken();
        Intrinsics.checkNotNullExpressionValue(offerToken, "realOffer.offerToken");
        String basePlanId = realOffer.getBasePlanId();
        Intrinsics.checkNotNullExpressionValue(basePlanId, "realOffer.basePlanId");
        List offerTags = realOffer.getOfferTags();
        Intrinsics.checkNotNullExpressionValue(offerTags, "realOffer.offerTags");
        String offerId = realOffer.getOfferId();
        return new PlanOffer(productDetails, offerToken, basePlanId, offerId, offerTags, freeTrialPhase, introPhase, basePhase);
    }
}
