package bookinghistory

import app.log.Logger
import app.model.BookingPayment
import app.service.VehicleService
import usecase.UseCase

/** The fares of the user's last trips: the payment of each booking of the ride history's first page that has one. */
class TripListUseCase(
    logger: Logger,
    private val bookingRepository: VehicleService,
) : UseCase<Unit, TripListUseCase.Response>(logger) {

    data class Response(val tripFareRecapList: List<BookingPayment>)

    override suspend fun run(request: Unit): Response =
        Response(bookingRepository.pollStatus(1, GetBookingHistoryUseCase.PAGE_SIZE).mapNotNull { it.payment })
}
