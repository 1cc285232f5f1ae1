package bookings

import app.log.Logger
import app.model.Booking
import app.model.BookingDetail
import app.model.BookingInfo2
import app.service.ChatRepository
import app.service.SessionService
import app.service.VehicleService
import usecase.UseCase

/**
 * One booking as its detail screen shows it: the booking read again from the backend
 * (GET booking/{id}), the POI of its pick-up's meeting point, and the lost-property and claim
 * addresses of the app's resources (as `app.booking.update.BookingDetailsLoader` reads them; the
 * favourites of its addresses come with the address repository, not in this build).
 */
class GetBookingDetailUseCase(
    logger: Logger,
    private val bookingRepository: VehicleService,
    private val poiRepository: ChatRepository,
    private val resourceRepository: SessionService,
) : UseCase<GetBookingDetailUseCase.Request, BookingInfo2>(logger) {

    data class Request(val bookingId: String)

    override suspend fun run(request: Request): BookingInfo2 {
        val booking = bookingRepository.loadVehicle(request.bookingId)
        val contacts = requireNotNull(resourceRepository.refreshSession()).contactInfo
        val detail = BookingDetail(
            booking = booking,
            departurePoi = booking.pickUp.meetingPoint?.let { poiRepository.loadChat(it.id) },
            lostPropertyEmail = contacts?.lostPropertyMail.orEmpty(),
            reclamationEmail = contacts?.claimMail.orEmpty(),
        )
        return BookingInfo2(detail, Booking.BookingPhase.OTHER)
    }
}
