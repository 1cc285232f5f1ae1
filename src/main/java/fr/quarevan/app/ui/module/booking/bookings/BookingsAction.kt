package fr.quarevan.app.ui.module.booking.bookings

/** What the user does on the bookings screen. */
sealed class BookingsAction {

    data object Refresh : BookingsAction()

    data object LoadMore : BookingsAction()

    /** Loads the list from its first page, as [Refresh] does (sent by dradadex.ArgsSupplier). */
    data object Load : BookingsAction()

    data class OpenDetail(val bookingItemUi: BookingItemUi) : BookingsAction() {
        val booking: BookingItemUi get() = bookingItemUi
    }

    data class Rate(val booking: BookingItemUi) : BookingsAction()

    sealed class Booking : BookingsAction() {
        /** Asks to call the driver (confirmed by [Driver]). */
        data class Favorite(val bookingItemUi: BookingItemUi) : Booking()

        /** Calls the company's service. */
        data class Call(val bookingItemUi: BookingItemUi) : Booking()
    }

    /** Confirms the call to the driver. */
    data object Driver : BookingsAction()

    data class TrackOrder(val bookingItemUi: BookingItemUi) : BookingsAction()

    data class Edit(val bookingItemUi: BookingItemUi) : BookingsAction()

    /** Asks to cancel a booking (confirmed by [Delete]). */
    data class Remove(val bookingItemUi: BookingItemUi) : BookingsAction()

    data object Delete : BookingsAction()
}
