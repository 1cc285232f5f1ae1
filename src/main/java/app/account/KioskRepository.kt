/*
 * Asks the backend whether the kiosk is open for a user, sending a header built from the user
 * together with the user's app key and account id.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import app.data.api2.KioskApi
import app.data.mapper.EmptyMappers
import app.model.User
import javax.inject.Inject

class KioskRepository @Inject constructor(
    private val kioskApi: KioskApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val kioskMapper: EmptyMappers
) {
    suspend fun isKioskOpen(user: User): Boolean {
        val authHeader = authorizationHelper.of(user)
        val data = requestExecutor.executeOnce(
            kioskApi.getKioskOpenStatus(
                authHeader,
                user.appKey,
                user.accountId
            )
        )

        // A response without kioskAvailable raises IllegalArgumentException instead of being read
        // as closed.
        return data.kioskAvailable ?: throw IllegalArgumentException("missing xml tag: kioskAvailable")
    }
}
