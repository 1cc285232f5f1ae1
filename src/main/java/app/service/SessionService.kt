package app.service

import app.resources.KioskDetailsResponse
import kotlinx.coroutines.flow.Flow

/**
 * The app's resources (texts, contacts, categories, warnings). Implementers must also satisfy
 * Resettable and CityFlowHolder. One object therefore serves session calls, start and
 * cityFlowProvider.
 */
interface SessionService : Resettable, CityFlowHolder {
    fun sessionFlow(): Flow<KioskDetailsResponse>
    /** The resources, loaded first when none are held yet; null when there are none. */
    suspend fun refreshSession(): KioskDetailsResponse?
    suspend fun fetchSession()
}
