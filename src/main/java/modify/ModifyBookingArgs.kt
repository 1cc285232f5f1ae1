package modify

/** A booking change that the backend took: the id of the booking as it stands now. */
data class ModifyBookingArgs(val bookingId: String)
