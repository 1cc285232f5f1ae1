/*
 * Fetches the account's referent contact for a user and copies its name, phone, fax and email into
 * a Referent model.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.ReferentApi
import app.data.mapper.ReferentMapper
import app.model.Referent
import app.model.User

class ReferentRepository(
    private val api: ReferentApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val mapper: ReferentMapper
) {
    suspend fun fetchReferent(user: User): Referent? {
        val params = authorizationHelper.encode(user.login, user.password)
        val call = api.getReferent(params, user.appKey, user.accountId)
        // The request goes through executeOnce, unlike the executeWithRetry calls in
        // PoiRepository.
        val response = requestExecutor.executeOnce(call)
        // A response without a referent yields null instead of an empty Referent.
        val referent = response.referent ?: return null
        return Referent(referent.name, referent.phone, referent.fax, referent.email)
    }
}
