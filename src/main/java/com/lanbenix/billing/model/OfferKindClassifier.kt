package com.lanbenix.billing.model

import app.billing.model.ClassifiedOffer

/**
 * Ranks a [ClassifiedOffer]: 0 when it has an introductory phase,
 * 1 when it has no offer id (the base plan), 2 for any other offer.
 */
internal object OfferKindClassifier : (ClassifiedOffer) -> Int {
    override fun invoke(offer: ClassifiedOffer): Int = when {
        // Checked first, so an intro offer ranks 0 even with no offer id.
        offer.introPhaseIndex != null -> 0
        offer.offer.offerId.isNullOrEmpty() -> 1
        else -> 2
    }
}
