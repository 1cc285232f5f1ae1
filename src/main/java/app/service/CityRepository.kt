package app.service

import app.model.Coordinates
import app.model.User
import fr.quarevan.app.data.model.City
import java.io.Serializable

/**
 * selectedCity is synchronous and non-null, so implementations must always have a City to return.
 */
interface CityRepository : Resettable {
    suspend fun updateCity(user: User)
    suspend fun saveCities(cities: List<City>, user: User)
    suspend fun findCity(cityId: String, user: User)
    /**
     * query may be null. Results come wrapped in ServiceState.
     */
    suspend fun searchCities(query: String?): ServiceState<List<City>>
    fun selectedCity(): City
    /**
     * dropoff is optional. user and pickup are required.
     */
    suspend fun fetchCityServices(user: User, pickup: Coordinates, dropoff: Coordinates?): Serializable

}
