package app.service

/**
 * saveLocation and updateLocation both return LocationState. The load and clear calls return
 * nothing.
 */
interface LocationSource {
    suspend fun saveLocation(): LocationState
    suspend fun loadLocations()
    suspend fun clearLocations()
    suspend fun updateLocation(): LocationState

}
