package app.service

import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Coordinates
import app.model.EtaStatus
import app.model.Vehicle2
import java.time.ZonedDateTime

/**
 * The vehicle offers: one offer by its id, and the waiting times of offers at a pick-up point.
 */
interface TripScheduler {
    suspend fun loadTrip(tripId: String): Vehicle2
    /**
     * campaignRule, bookingInfo and date are nullable. vehicles is an ordered list passed in one
     * call; a vehicle the answer does not cover gets no entry.
     */
    suspend fun scheduleTrip(vehicles: List<Vehicle2>, pickup: Coordinates, campaignRule: CampaignRule?, bookingInfo: BookingInfo?, date: ZonedDateTime?): Map<Vehicle2, EtaStatus>

}
