package com.lanbenix.billing.model

import app.billing.model.ClassifiedOffer

/**
 * Extracts the price, in micros, of the phase of a [ClassifiedOffer]
 * at its renewal phase index.
 */
internal object OfferPriceSelector : (ClassifiedOffer) -> Long {
    override fun invoke(offer: ClassifiedOffer): Long {
        // Reads the renewal phase, so an intro phase price is never returned.
        return offer.offer.phases[offer.renewalPhaseIndex]
            .priceAmountMicros
    }
}
