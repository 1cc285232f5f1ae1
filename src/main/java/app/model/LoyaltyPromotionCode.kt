/*
 * Pairs a promotion code with the date-time when it expires.
 */
package app.model

import java.time.ZonedDateTime

public data class LoyaltyPromotionCode(
    val code: String,
    val expirationDate: ZonedDateTime
)
