package app.effect

import refresh.RefreshBookingViewModel

/** Sends the booking-changed signal without waiting (BookingDetailDispatch). */
fun RefreshBookingViewModel.RefreshEvents.emitEffect(value: Unit) = emit(value)
