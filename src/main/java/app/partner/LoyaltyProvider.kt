package app.partner

import app.model.LoyaltyInfo
import dao.ResourcesDao

/**
 * The active loyalty promotion, read from the app's resources as the last sync stored them (the
 * `resources` row of Room): the points needed and the reward, and the link where the promotion
 * codes are used.
 */
class LoyaltyProvider(private val resourcesDao: ResourcesDao) {

    /**
     * The promotion's threshold and reward; throws IllegalArgumentException when no resources are
     * stored or they carry no loyalty promotion.
     */
    suspend fun clearRewards(): LoyaltyInfo {
        val resources = resourcesDao.getFirst()
        return LoyaltyInfo(
            threshold = requireNotNull(resources?.loyaltyProgramThresholdPointNumber) { "Expected loyalty program threshold" },
            reward = requireNotNull(resources?.loyaltyProgramRewardAmount) { "Expected loyalty program reward" },
        )
    }

    /** The link where the promotion codes are used; null when the resources give none. */
    suspend fun removeReward(): String? = resourcesDao.getFirst()?.loyaltyProgramWebLink
}
