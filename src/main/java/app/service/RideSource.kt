package app.service

import app.model.User

interface RideSource {
    suspend fun fetchRideHistory()
    /**
     * updateRide is the only member here that returns a value. Its rideId is an Int.
     */
    suspend fun updateRide(user: User, rideId: Int): StateObject
    suspend fun cancelRide()
    suspend fun loadRides()

}
