/*
 * Carries the outcome of a pre-order request: an optional token, message, discount, delay and
 * price estimates, plus the card status and flags. Only the card status and the Boolean flags are
 * always present.
 */
package app.model

import java.time.Duration

data class PreOrderInfo(
    val token: String?,
    val message: String?,
    val discountCode: DiscountCode?,
    val delay: Duration?,
    val isDuplicated: Boolean,
    val creditCardStatus: CreditCardStatus,
    val isCreditCardRequired: Boolean,
    val isG7Zen: Boolean,
    val showcasedVehicleId: String?,
    val rideDuration: Duration?,
    val ridePrices: RidePrices?,
    val hasCreditCardRequiredNoShowWarning: Boolean,
    /** A taxi can take the ride (the pre-order answered with one). */
    val taxiAvailable: Boolean = true,
) {
    /**
     * Each price may be null on its own, so a minimum can arrive without a maximum.
     */
    data class RidePrices(
        val minEstimatedMeteredPrice: Double?,
        val maxEstimatedMeteredPrice: Double?,
        val optionPrice: Double?,
        val waitingOptionPrice: Double?
    )

    /**
     * Missing carries no card, while Invalid and Valid both keep the card id.
     */
    sealed class CreditCardStatus {
        data object Missing : CreditCardStatus()
        data class Invalid(val cardId: String) : CreditCardStatus()
        data class Valid(val cardId: String) : CreditCardStatus()
    }
}
