package app.booking.update

import app.log.Logger
import app.model.BookingInfo2
import app.service.VehicleService
import bookinghistory.toBookingInfo
import usecase.UseCase

/** The user's rides under way or booked ahead. */
class GetUpComingBookingsInteractor(
    logger: Logger,
    private val bookingRepository: VehicleService,
) : UseCase<GetUpComingBookingsInteractor.Params, List<BookingInfo2>>(logger) {

    object Params

    override suspend fun run(request: Params): List<BookingInfo2> =
        bookingRepository.refreshVehicles().map { it.toBookingInfo() }
}
