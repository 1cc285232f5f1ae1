package uimodel

import fr.quarevan.app.ui.module.booking.bookings.BookingItemUi

/** A booking of the bookings list as the list draws it. */
typealias BookingItem = BookingItemUi
