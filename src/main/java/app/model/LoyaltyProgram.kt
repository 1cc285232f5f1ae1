package app.model

import java.time.ZonedDateTime

/**
 * Represent a loyalty program associated with a user.
 *
 * @property points point counter earned by a user.
 * @property pointsExpiringSoon amount of points that will expire soon.
 * @property level Civility or title of the user's loyalty [level].
 * @property expirationDate loyalty points expiration date. Can be `null` when there is no points to expire.
 * @property voucher loyalty voucher. Would be `null` if none.
 * @property partnerServicesUrl URL provided to access the partner service company services webpage.
 */
public data class LoyaltyProgram(
    val points: Int,
    val pointsExpiringSoon: Int,
    val level: CivilityType?,
    val expirationDate: ZonedDateTime?,
    val voucher: LoyaltyVoucher?,
    val partnerServicesUrl: String?
)
