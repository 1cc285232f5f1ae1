package app.service

import Dk.l_2
import app.model.CampaignRule
import app.model.Coordinates
import app.model.Vehicle2

interface BookingService {
    /**
     * bookRide and estimateRide do not suspend. campaignRule may be null when no campaign applies.
     */
    fun bookRide(pickup: Coordinates, radius: Float, vehicle: Vehicle2, campaignRule: CampaignRule?): l_2<*>
    fun estimateRide(address: String, pickup: Coordinates, radius: Float, vehicle: Vehicle2, campaignRule: CampaignRule?): l_2<*>
    /**
     * dropoff is nullable, so a booking can be modified with only a pickup.
     */
    suspend fun modifyBooking(pickup: Coordinates, dropoff: Coordinates?)

}
