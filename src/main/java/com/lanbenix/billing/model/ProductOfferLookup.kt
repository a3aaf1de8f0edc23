package com.lanbenix.billing.model

import com.android.billingclient.api.ProductDetails
import app.billing.model.PlanOffer

/**
 * Looks up a product by its id and resolves that product's direct offer.
 */
internal class ProductOfferLookup(
    private val productsById: LinkedHashMap<String, ProductDetails>,
) : (String) -> PlanOffer? {
    override fun invoke(id: String): PlanOffer? {
        // A missing id yields a null product; resolveDirectOffer then decides the result.
        return PlanOfferResolver.resolveDirectOffer(productsById[id])
    }
}
