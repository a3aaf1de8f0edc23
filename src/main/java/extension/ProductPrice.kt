package extension

import com.android.billingclient.api.ProductDetails

/**
 * The product's price in micros with its currency code: a one-time product's price, or the lowest
 * paid phase among a subscription's offers. Null when the product has no paid price.
 */
fun ProductDetails.priceWithCurrency(): Pair<Long, String>? {
    oneTimePurchaseOfferDetails?.let { return Pair(it.priceAmountMicros, it.priceCurrencyCode) }
    val phase = subscriptionOfferDetails.orEmpty()
        .flatMap { it.pricingPhases.pricingPhaseList }
        .filter { it.priceAmountMicros >= 1L }
        .minByOrNull { it.priceAmountMicros } ?: return null
    return Pair(phase.priceAmountMicros, phase.priceCurrencyCode)
}
