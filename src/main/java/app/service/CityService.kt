package app.service

import app.config.Configuration2
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's configuration. Implementers provide both the cityFlow declared here and the
 * cityFlowProvider inherited from CityFlowHolder.
 */
interface CityService : CityFlowHolder {
    fun cityFlow(): StateFlow<Configuration2?>
    /** The configuration already loaded; null before the first load. */
    suspend fun clearCities(): Configuration2?
    suspend fun loadCities()
    /** The configuration, loaded first when none is held yet. */
    suspend fun refreshCities(): Configuration2
    fun cityRepository(): StateFlow<*>
}
