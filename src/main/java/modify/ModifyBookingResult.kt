package modify

/** How a booking change ended. */
sealed class ModifyBookingResult {
    data object Cancelled : ModifyBookingResult()
    data class Failure(val message: String) : ModifyBookingResult()
    data class Success(val bookingId: String) : ModifyBookingResult()
}
