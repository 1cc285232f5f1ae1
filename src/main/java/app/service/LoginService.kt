package app.service

import fr.quarevan.app.data.model.ServiceLevel
import kotlinx.coroutines.flow.Flow

/**
 * The service levels of the signed-in user. It shares the Resettable and CityFlowHolder contracts
 * with SessionService, so one class may implement both.
 */
interface LoginService : Resettable, CityFlowHolder {
    /** The user's service levels; null while there is no user. */
    fun loginFlow(): Flow<List<ServiceLevel>?>
    /** The service level with this id; throws NotFoundException when there is none. */
    suspend fun login(id: String): ServiceLevel
    suspend fun logout()
}
