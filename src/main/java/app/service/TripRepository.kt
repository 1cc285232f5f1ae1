package app.service

import Ck.l0_2
import app.model.ConnectOrder
import app.model.Coordinates
import app.model.User
import app.partner.PartnerStore

/**
 * Each mutation returns its own result type. The loads and fetchTripDetails return nothing.
 */
interface TripRepository {
    suspend fun loadTrips()
    suspend fun deleteTrip(): TripDeleteResult
    suspend fun updateTrip(user: User, coordinates: Coordinates): TripUpdateResult
    suspend fun fetchTripDetails(order: ConnectOrder)
    suspend fun saveTrip(): TripSaveResult
    suspend fun rateTrip(user: User, tripId: String): TripRatingResult
    /**
     * tripFlow returns a PartnerStore without suspending.
     */
    fun tripFlow(): PartnerStore
    fun tripStatusFlow(): l0_2<*>

}
