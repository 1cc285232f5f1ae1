/*
 * Bundles a booking's detail with its phase, an optional partner and optional follow flags.
 */
package app.model

import fr.quarevan.app.data.model.Partner
import app.model.FollowDetails as CallState

data class BookingInfo2(
        val bookingDetail: BookingDetail,
        val phase: Booking.BookingPhase,
        val partner: Partner? = null,
        val call: CallState.FollowFlags? = null
) {
    /**
     * Logs under the name BookingInfo rather than BookingInfo2.
     */
    override fun toString() =
            "BookingInfo(bookingDetail=$bookingDetail, phase=$phase, partner=$partner, call=$call)"
}
