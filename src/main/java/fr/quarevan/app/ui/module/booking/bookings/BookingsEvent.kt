package fr.quarevan.app.ui.module.booking.bookings

import app.model.Booking
import uimodel.BookingItem

/** What the bookings screen's lifecycle and list tell its view model. */
sealed class BookingsEvent {

    /** The screen's view started again: the list reloads from page 1. */
    data object LifecycleChanged : BookingsEvent()

    /** A booking was picked: its detail opens, as a tap on the list's item does. */
    data class BookingSelected(val booking: Booking) : BookingsEvent()

    /** An item of the list was picked: its detail opens, as a tap on it does. */
    data class BookingItemSelected(val item: BookingItem) : BookingsEvent()
}
