package app.service

import app.model.User

/**
 * The tip: whether tipping is offered, the maximum and default amounts, and sending a tip.
 */
interface RideSource {
    suspend fun fetchRideHistory(): Boolean
    /**
     * updateRide sends the tip amount for the user.
     */
    suspend fun updateRide(user: User, rideId: Int)
    suspend fun cancelRide(): Int
    suspend fun loadRides(): Int

}
