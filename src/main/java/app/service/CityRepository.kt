package app.service

import app.model.Coordinates
import app.model.PartnerServiceId
import app.model.User
import fr.quarevan.app.data.model.City
import fr.quarevan.app.data.model.Partner

/**
 * The partners (taxi operators other than the app's own) and their cities. selectedCity is
 * synchronous and non-null, so implementations must always have a City to return.
 */
interface CityRepository : Resettable {
    /** The partners stored for the user. */
    suspend fun updateCity(user: User): List<Partner>
    /** The partners offering these services, each once. */
    suspend fun saveCities(services: List<PartnerServiceId>, user: User): List<Partner>
    /** The partner that handles this POI; throws when none does. */
    suspend fun findCity(cityId: String, user: User): Partner
    /**
     * query may be null, which finds nothing.
     */
    suspend fun searchCities(query: String?): City?
    val selectedCity: City
    /**
     * dropoff is optional. user and pickup are required.
     */
    suspend fun fetchCityServices(user: User, pickup: Coordinates, dropoff: Coordinates?): List<PartnerServiceId>

}
