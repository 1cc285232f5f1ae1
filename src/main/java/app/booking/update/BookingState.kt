package app.booking.update

/** A booking's state as loaded; its content carries the value read. */
sealed class BookingState {
    data class Content(val value: Any?) : BookingState()
}
