package com.lanbenix.billing.model;

import android.util.Log;

import app.billing.model.ClassifiedOffer;
import app.billing.model.OfferSnapshot;
import app.billing.model.PhaseSnapshot;
import app.billing.model.PlanOffer;

import com.android.billingclient.api.i;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k;

import ek.h_2;

import hj.l_2;
import hj.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import app.dynamite.e_2;

import vj.f_2;

/**
 * Sorts Play Billing offers into trial, intro and renewal phases and picks one offer to present.
 */
public abstract class PlanOfferResolver {
    /**
     * Returns (offer, classification) pairs in the product's offer order. Null offer details give
     * an empty list. Offers with no phases, or with no phase of recurrenceMode 1, are left out.
     */
    public static ArrayList classifyOffers(k productDetails) {
        Object offerDetails = productDetails.h;
        Iterable offerList = (Iterable) (offerDetails == null ? EmptyList.a : offerDetails);
        ArrayList out = new ArrayList();
        for (j_2 offer : (Iterable<j_2>) offerList) {
            f_2.d(offer, "offer");
            String offerToken = offer.c;
            f_2.d(offerToken, "offerToken");
            String basePlanId = offer.a;
            f_2.d(basePlanId, "basePlanId");
            List offerTags = offer.e;
            f_2.d(offerTags, "offerTags");
            List list = offer.d.a;
            f_2.d(list, "pricingPhases.pricingPhaseList");
            List phases = list;
            ArrayList<PhaseSnapshot> phaseSnapshots = new ArrayList<>(m_2.T(phases));
            int index = 0;
            for (Object item : phases) {
                int phaseIndex = index;
                index = phaseIndex + 1;
                // Guards the running index against int overflow.
                if (phaseIndex < 0) {
                    l_2.S();
                    throw null;
                }
                i pricingPhase = (i) item;
                long price = pricingPhase.b;
                String billingPeriod = pricingPhase.d;
                f_2.d(billingPeriod, "phase.billingPeriod");
                // index is the phase's position in the offer's list, so toDirectOffer can use it
                // on the same list.
                phaseSnapshots.add(new PhaseSnapshot(phaseIndex, pricingPhase.f, pricingPhase.e, price, billingPeriod));
            }
            String offerId = offer.b;
            OfferSnapshot offerSnapshot = new OfferSnapshot(offerToken, offerId, basePlanId, offerTags, phaseSnapshots);
            ClassifiedOffer classified = null;
            if (!phaseSnapshots.isEmpty()) {
                // The renewal phase is the last infinitely recurring one
                ListIterator<PhaseSnapshot> listIterator = phaseSnapshots.listIterator(phaseSnapshots.size());
                PhaseSnapshot renewalPhase = null;
                while (listIterator.hasPrevious()) {
                    PhaseSnapshot candidate = listIterator.previous();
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
                        // Recurrence mode is not checked here. Example: [free, 0.99 once, 4.99
                        // recurring] gives trial 0, intro 1, renewal 2.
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
                        // A paid phase priced at or above renewal is not counted as an intro
                        // price.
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
            Pair pair = classified != null ? new Pair(offer, classified) : null;
            if (pair != null) {
                out.add(pair);
            }
        }
        return out;
    }

    /**
     * Returns null for null details or when every classified offer has a free trial phase.
     */
    public static PlanOffer resolveDirectOffer(k productDetails) {
        if (productDetails == null) {
            return null;
        }
        ArrayList offers = classifyOffers(productDetails);

        ArrayList classifiedList = new ArrayList(m_2.T(offers));
        for (Object item : offers) {
            classifiedList.add((ClassifiedOffer) ((Pair) item).b);
        }

        ArrayList direct = new ArrayList();
        for (Object element : classifiedList) {
            if (((ClassifiedOffer) element).trialPhaseIndex == null) {
                direct.add(element);
            }
        }

        uj.l_2[] selectors = {OfferClassificationKt$resolveDirectOffer$2.INSTANCE, OfferClassificationKt$resolveDirectOffer$3.INSTANCE};
        Iterator it = direct.iterator();
        Object best;
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            while (it.hasNext()) {
                Object next = it.next();
                // best is replaced only when strictly greater, so the earliest of equally ranked
                // offers wins.
                if (e_2.d(best, next, selectors) > 0) {
                    best = next;
                }
            }
        }
        ClassifiedOffer match = (ClassifiedOffer) best;
        if (match == null) {
            return null;
        }

        // match was taken from offers itself, so this identity lookup always finds it.
        for (Object item : offers) {
            Pair element = (Pair) item;
            if (element.b == match) {
                return toDirectOffer(productDetails, (j_2) element.a, match);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Tries the ids in order, skipping those caught by h_2.i0, and returns the first that resolves
     * through productsById. Returns null if none do.
     */
    public static PlanOffer resolveDirectAmongProducts(List productIds, LinkedHashMap productsById) {
        f_2.e(productIds, "productIds");

        String selectedId = null;
        for (Object i : productIds) {
            String str = (String) i;
            // selectedId is the first candidate, used only to detect a fallback.
            if (!h_2.i0(str)) {
                selectedId = str;
                break;
            }
        }
        PlanOfferResolver$resolveDirectAmongProducts$1 resolveFor = new PlanOfferResolver$resolveDirectAmongProducts$1(productsById);

        Pair assigned = null;
        for (Object i : productIds) {
            String id = (String) i;
            if (h_2.i0(id)) continue;
            Object plan = resolveFor.invoke(id);
            if (plan != null) {
                assigned = new Pair(id, plan);
                break;
            }
        }
        if (assigned == null) {
            return null;
        }

        String id = (String) assigned.a;
        PlanOffer plan1 = (PlanOffer) assigned.b;
        // Warns when a later candidate had to stand in for the first one.
        if (!f_2.a(id, selectedId)) {
            String message = "Assigned direct-weekly arm did not resolve; fell back to '" + id + "'. Candidates tried in order: " + productIds;
            Log.w("PlanOfferResolver", message);
        }
        return plan1;
    }

    /**
     * classified must come from realOffer, because its indices are positions in realOffer's phase
     * list.
     */
    public static PlanOffer toDirectOffer(k productDetails, j_2 realOffer, ClassifiedOffer classified) {
        List list = realOffer.d.a;
        f_2.d(list, "realOffer.pricingPhases.pricingPhaseList");
        List phases = list;
        i basePhase = (i) hj.k.e0(classified.renewalPhaseIndex, phases);
        // With no renewal phase at the recorded index, there is no offer to build.
        if (basePhase == null) {
            return null;
        }

        Integer trialIndex = classified.trialPhaseIndex;
        i freeTrialPhase = trialIndex != null ? (i) hj.k.e0(trialIndex.intValue(), phases) : null;

        Integer introIndex = classified.introPhaseIndex;
        i introPhase = introIndex != null ? (i) hj.k.e0(introIndex.intValue(), phases) : null;

        String offerToken = realOffer.c;
        f_2.d(offerToken, "realOffer.offerToken");
        String basePlanId = realOffer.a;
        f_2.d(basePlanId, "realOffer.basePlanId");
        List offerTags = realOffer.e;
        f_2.d(offerTags, "realOffer.offerTags");
        String offerId = realOffer.b;
        return new PlanOffer(productDetails, offerToken, basePlanId, offerId, offerTags, freeTrialPhase, introPhase, basePhase);
    }
}
