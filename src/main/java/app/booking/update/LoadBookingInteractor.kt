package app.booking.update

import app.log.Logger
import app.model.Booking
import app.service.VehicleService
import usecase.UseCase

/** Loads a booking by its id. */
class LoadBookingInteractor(
    logger: Logger,
    private val bookingRepository: VehicleService,
) : UseCase<LoadBookingInteractor.Request, Booking>(logger) {

    data class Request(val bookingId: String)

    override suspend fun run(request: Request): Booking =
        bookingRepository.loadVehicle(request.bookingId)
}
