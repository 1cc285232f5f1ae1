package app.booking.update

import app.log.Logger
import app.service.VehicleService
import usecase.UseCase

/** Cancels a booking. */
class RemoveBookingInteractor(
    logger: Logger,
    private val bookingRepository: VehicleService,
) : UseCase<RemoveBookingInteractor.Params, Unit>(logger) {

    data class Params(val bookingId: String)

    override suspend fun run(request: Params) {
        bookingRepository.cancelVehicle(request.bookingId)
    }
}
