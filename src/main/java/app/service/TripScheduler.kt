package app.service

import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Coordinates
import java.io.Serializable
import java.time.ZonedDateTime

interface TripScheduler {
    suspend fun loadTrip(tripId: String): Serializable
    /**
     * campaignRule, bookingInfo and date are nullable. stops is an ordered list passed in one
     * call.
     */
    suspend fun scheduleTrip(stops: List<TripStop>, pickup: Coordinates, campaignRule: CampaignRule?, bookingInfo: BookingInfo?, date: ZonedDateTime?)

}
