/*
 * Clears stored vehicle state by calling resetVehicles on the injected VehicleService; it takes
 * and returns nothing.
 */
package app.booking.update

import app.log.Logger
import app.service.VehicleService
import usecase.UseCase

class BookingClearUseCase(
    logger: Logger,
    private val bookingRepository: VehicleService,
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(param: Unit) {
        bookingRepository.resetVehicles()
    }
}
