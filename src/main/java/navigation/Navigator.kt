package navigation

import androidx.fragment.app.Fragment
import fr.quarevan.app.ui.module.booking.bookings.BookingItemUi
import fr.quarevan.app.ui.module.booking.bookings.BookingOptionUi
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment

/** Carries out the option of a booking the user picks in the bookings list of [fragment]. */
class Navigator(private val fragment: Fragment) {

    fun interface Factory {
        fun create(fragment: Fragment): Navigator
    }

    fun open(booking: BookingItemUi, option: BookingOptionUi) {
        (fragment as? BookingsFragment)?.viewModel?.handleAction(option.action)
    }
}
