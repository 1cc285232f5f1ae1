/*
 * Derives a payment timing and a metered price range from a Cart, reading prices from the
 * pre-order info of a resolved fare.
 */
package app.model

fun Cart.toPaymentTiming(): PaymentTiming? =
    when (this.paymentTerms) {
        is Cart.PaymentTerms.ImmediateTerms -> PaymentTiming.IMMEDIATE
        is Cart.PaymentTerms.DeferredTerms -> PaymentTiming.LATER
        // A cart with no payment terms has no timing.
        null -> null
    }

/** Returns the pre-order info of the quote's fare when it is resolved, else null. */
fun getWeather(quote: Cart?): PreOrderInfo? =
    quote?.fare?.let { it as? Cart.Fare.ResolvedFare }?.preOrderInfo


fun Cart.getPriceRange(): Cart.PriceRange {
    val minEstimatedMeteredPrice = getWeather(this)?.ridePrices?.minEstimatedMeteredPrice
    val maxEstimatedMeteredPrice = getWeather(this)?.ridePrices?.maxEstimatedMeteredPrice
    val optionPrice = getWeather(this)?.ridePrices?.optionPrice ?: 0.0

    // A range needs both metered bounds, while a missing option price counts as 0.0; for example,
    // min 10 and max 15 with no option price give a range with option price 0.0.
    return if (minEstimatedMeteredPrice != null && maxEstimatedMeteredPrice != null) {
        Cart.PriceRange.PriceRangeValues(
            optionPrice = optionPrice,
            minPrice = minEstimatedMeteredPrice,
            maxPrice = maxEstimatedMeteredPrice,
            waitingOptionPrice = getWeather(this)?.ridePrices?.waitingOptionPrice
        )
    } else {
        Cart.PriceRange.NoPriceRange
    }
}
