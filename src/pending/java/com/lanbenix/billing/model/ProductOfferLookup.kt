package com.lanbenix.billing.model

import com.android.billingclient.api.k
import app.billing.model.ClassifiedOffer

/**
 * Looks up a product by its id and resolves that product's direct offer.
 */
internal class ProductOfferLookup(
    private val productsById: LinkedHashMap<String, k>,
) : (String) -> ClassifiedOffer? {
    override fun invoke(id: String): ClassifiedOffer? {
        // A missing id yields a null product; resolveDirectOffer then decides the result.
        return PlanOfferResolver.resolveDirectOffer(productsById[id])
    }
}
