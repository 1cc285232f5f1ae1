package bookingupdate

/**
 * The booking edition's read-back of a changed booking: once the change is sent, the booking is read
 * again under the id the backend gave it (BrilaNoViewModel.getBookingDetailUseCase), for the edit's
 * tracking.
 */
object UpdateBookingUseCase {

    /** [bookingId]: the id of the booking as changed. */
    data class UpdateBookingRequest(val bookingId: String)
}
