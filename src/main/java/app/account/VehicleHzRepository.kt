/*
 * Fetches the vehicleHz value for an hz code on the user's account, authenticating with login,
 * password, app key and account id, and returns only that field.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.VehicleApi
import app.model.User
import javax.inject.Inject

class VehicleHzRepository @Inject constructor(
    private val api: VehicleApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth
) {

    suspend fun getVehicleHz(hz: String, user: User) =
        requestExecutor.executeOnce(
            api.getVehicleHz(
                authorizationHelper.encode(user.login, user.password),
                user.appKey,
                user.accountId,
                hz
            )
        ).vehicleHz
}
