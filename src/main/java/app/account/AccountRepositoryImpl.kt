/*
 * Fetches a user's loyalty program and promotion codes from two remote APIs, sending an
 * authorization value encoded from the user's login and password along with the app key and
 * account id on each call. Each method hands the API call to requestExecutor.executeOnce, then
 * converts the response: the profile's loyalty section goes through the mapper, and the promotion
 * code entries become model objects.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.AccountApi
import app.data.api2.LoyaltyApi
import app.data.mapper.LoyaltyProgramMapper
import app.model.LoyaltyProgram
import app.model.LoyaltyPromotionCode
import app.model.User
import app.util.DateFormats
import java.time.ZonedDateTime

class AccountRepositoryImpl(
    private val userApi: AccountApi,
    private val loyaltyApi: LoyaltyApi,
    private val mapper: LoyaltyProgramMapper,
    private val authorizationHelper: BasicAuth,
    private val requestExecutor: ApiRequestExecutor,
) : AccountRepository {

    override suspend fun getLoyaltyInfo(user: User): LoyaltyProgram? {
        val authorization = authorizationHelper.encode(user.login, user.password)
        // Returns null when the profile has no loyalty section, so the mapper only ever sees a
        // present one.
        return requestExecutor.executeOnce(userApi.getProfile(authorization, user.appKey, user.accountId))
            .loyaltyProgram
            ?.let { mapper.toLoyaltyProgram(it) }
    }

    override suspend fun getPromotionCodes(user: User): List<LoyaltyPromotionCode> {
        val authorization = authorizationHelper.encode(user.login, user.password)
        // A missing code list gives an empty result instead of null.
        return requestExecutor.executeOnce(loyaltyApi.getLoyaltyPromotionCodes(authorization, user.appKey, user.accountId))
            .promotionCodes
            .orEmpty()
            .mapNotNull {
                // Codes without a value or an expiration date are skipped
                val code = it.code ?: return@mapNotNull null
                // A date string that does not match DateFormats.expirationDate makes parse throw,
                // which ends the whole call instead of skipping that one code.
                val expirationDate = it.expirationDate
                    ?.let { ZonedDateTime.parse(it, DateFormats.expirationDate) }
                    ?: return@mapNotNull null
                LoyaltyPromotionCode(
                    code = code,
                    expirationDate = expirationDate,
                )
            }
    }
}
