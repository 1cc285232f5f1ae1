package app.booking.update

import app.booking2.BookingCounter
import app.service.VehicleService
import kotlinx.coroutines.flow.Flow

/** The counts of upcoming and ratable bookings, as the booking repository learns them. */
class ObserveBookingCountInteractor(private val bookingRepository: VehicleService) {
    operator fun invoke(request: Unit): Flow<BookingCounter.Count> = bookingRepository.eventFlow()
}
