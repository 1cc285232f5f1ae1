package app.service

import app.model.CoffeeInterstitialInfo

/**
 * The coffee interstitial: loadLocations gives its texts, clearLocations whether it is available,
 * updateLocation whether it was already shown, and saveLocation refreshes it.
 */
interface LocationSource {
    suspend fun saveLocation()
    suspend fun loadLocations(): CoffeeInterstitialInfo
    suspend fun clearLocations(): Boolean
    suspend fun updateLocation(): Boolean

}
