package app.model

import java.time.ZonedDateTime

/**
 * An user loyalty voucher.
 *
 * @property creationDate creation date of the voucher.
 * @property validityDays amount of days until a Voucher expires.
 */
public data class LoyaltyVoucher(
    val creationDate: ZonedDateTime,
    val validityDays: Int
)
