package app.account

import app.model.LoyaltyProgram
import app.model.LoyaltyPromotionCode
import app.model.User

/**
 * The user's loyalty program and promotion codes, from the backend (AccountRepositoryImpl) or the
 * debug sample (FakeAccountRepository).
 */
interface AccountRepository {
    suspend fun getLoyaltyInfo(user: User): LoyaltyProgram?

    suspend fun getPromotionCodes(user: User): List<LoyaltyPromotionCode>
}
