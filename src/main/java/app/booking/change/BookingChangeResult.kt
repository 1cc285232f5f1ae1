package app.booking.change

/** The outcome of an edit of a booking: the change to apply. */
data class BookingChangeResult(
    val change: BookingChange,
)
