package bookingsbase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R

/** The moves of the bookings screen: each carries its arguments under "args". */
sealed class BookingsNavigation(override val actionId: Int, private val args: Parcelable) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}

class BookingDetailNavigation(args: Parcelable) : BookingsNavigation(R.id.action_bookings_to_bookingDetail, args)

class RateBookingNavigation(args: Parcelable) : BookingsNavigation(R.id.action_bookings_to_rateBooking, args)

class BookingEditionNavigation(args: Parcelable) : BookingsNavigation(R.id.action_bookings_to_bookingEdition, args)

class OrderTrackingNavigation(args: Parcelable) : BookingsNavigation(R.id.action_bookings_to_orderTracking, args)
