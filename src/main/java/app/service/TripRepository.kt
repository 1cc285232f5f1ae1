package app.service

import app.model.ConnectOrder
import app.model.Coordinates
import app.model.User
import app.partner.PartnerStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The in-car connection (<B> Connect). The loads, the saves and fetchTripDetails return nothing.
 */
interface TripRepository {
    suspend fun loadTrips()
    suspend fun deleteTrip()
    suspend fun updateTrip(user: User, coordinates: Coordinates)
    suspend fun fetchTripDetails(order: ConnectOrder)
    suspend fun saveTrip()
    /** Whether the taxi with this code is adapted to the connection. */
    suspend fun rateTrip(user: User, tripId: String): Boolean
    /**
     * tripFlow returns a PartnerStore without suspending.
     */
    fun tripFlow(): PartnerStore
    fun tripStatusFlow(): MutableStateFlow<*>

}
