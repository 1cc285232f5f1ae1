package app.model

/**
 * Contains information about the active loyalty promotion.
 *
 * It is the amount of points that the customer needs to collect to receive a reward.
 *
 * @property threshold the number of points you need to get the [reward].
 * @property reward the amount you will be rewarded for collecting [threshold] points.
 */
public data class LoyaltyInfo(
    val threshold: Int,
    val reward: Int
)
