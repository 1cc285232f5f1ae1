/*
 * Contract for loading a user's profile and loyalty promotion codes.
 */
package app.account

import app.model.LoyaltyPromotionCode
import app.model.User

interface UserDataSource {
    suspend fun getProfile(user: User)
    suspend fun getPromotionCodes(user: User): List<LoyaltyPromotionCode>
}
