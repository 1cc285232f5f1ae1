package bookinghistory

import app.log.Logger
import app.model.Booking
import app.model.BookingDetail
import app.model.BookingInfo2
import app.service.VehicleService
import usecase.UseCase

/** One page (from 1) of the user's ride history, pages read in order. */
class GetBookingHistoryUseCase(
    logger: Logger,
    private val bookingRepository: VehicleService,
) : UseCase<Int, List<BookingInfo2>>(logger) {

    override suspend fun run(request: Int): List<BookingInfo2> =
        bookingRepository.pollStatus(request, PAGE_SIZE).map { it.toBookingInfo() }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/** A booking as the lists show it: no favourite or contact details loaded with it. */
fun Booking.toBookingInfo(): BookingInfo2 =
    BookingInfo2(BookingDetail(this, lostPropertyEmail = "", reclamationEmail = ""), Booking.BookingPhase.OTHER)
