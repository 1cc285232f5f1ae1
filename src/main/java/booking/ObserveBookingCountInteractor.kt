package booking

import app.booking2.BookingCounter
import app.log.Logger
import app.service.VehicleService
import kotlinx.coroutines.flow.Flow
import usecase.UseCase

/** The counts of upcoming and ratable bookings, as the booking repository counts them. */
class ObserveBookingCountInteractor(logger: Logger, private val bookingRepository: VehicleService) :
    UseCase<Unit, Flow<BookingCounter.Count>>(logger) {
    override suspend fun run(request: Unit): Flow<BookingCounter.Count> = bookingRepository.eventFlow()
}
