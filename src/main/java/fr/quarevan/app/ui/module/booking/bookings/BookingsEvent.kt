package fr.quarevan.app.ui.module.booking.bookings

/** What the bookings screen's lifecycle tells its view model. */
sealed class BookingsEvent {

    /** The screen's view started again: the list reloads from page 1. */
    data object LifecycleChanged : BookingsEvent()
}
