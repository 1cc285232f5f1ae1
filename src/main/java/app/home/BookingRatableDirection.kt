package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.rating.BookingRatableArgs

/** Bookings area: from home to the ratable-booking dialog, its [args] under "args". */
data class BookingRatableDirection(val args: BookingRatableArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_bookingRatable

    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}
