package app.service

import app.model.ServiceLevel2
import kotlinx.coroutines.flow.Flow

/**
 * The service levels of the signed-in user. It shares the Resettable and CityFlowHolder contracts
 * with SessionService, so one class may implement both.
 */
interface LoginService : Resettable, CityFlowHolder {
    /** The user's service levels; null while there is no user. */
    fun loginFlow(): Flow<List<ServiceLevel2>?>
    /** The service level with this id; throws NotFoundException when there is none. */
    suspend fun login(id: String): ServiceLevel2
    suspend fun logout()
}
