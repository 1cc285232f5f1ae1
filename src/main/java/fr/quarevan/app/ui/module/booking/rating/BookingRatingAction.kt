package fr.quarevan.app.ui.module.booking.rating

import maininfo.Address

/** What the ratable-booking dialog asks of [BookingRatingViewModel]. */
sealed class BookingRatingAction {
    /** Closes the dialog without a result. */
    data object Back : BookingRatingAction()

    /** "Later": the booking is no longer offered for rating. */
    data object SkipRating : BookingRatingAction()

    /** The rating is done: the dialog closes and hands back a [app.ui.rating.BookingRatableResult]. */
    data object ValidateRating : BookingRatingAction()

    /** Saves [address] as a favourite, or removes its favourite when [remove]. */
    data class FavoriteToggled(val address: Address, val remove: Boolean) : BookingRatingAction()

    /** Opens the booking's rating page. */
    data object RateBooking : BookingRatingAction()

    data object Retry : BookingRatingAction()

    data object Resumed : BookingRatingAction()
}
