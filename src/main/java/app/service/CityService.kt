package app.service

import Ck.M_2
import Ck.X_2

/**
 * Implementers provide both the cityFlow declared here and the cityFlowProvider inherited from
 * CityFlowHolder.
 */
interface CityService : CityFlowHolder {
    fun cityFlow(): X_2<*>
    suspend fun clearCities()
    suspend fun loadCities()
    suspend fun refreshCities()
    fun cityRepository(): M_2<*>
}
