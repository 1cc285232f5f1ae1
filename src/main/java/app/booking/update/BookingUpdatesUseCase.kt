package app.booking.update

import app.log.Logger
import app.model.BookingInfo2
import app.service.VehicleService
import bookinghistory.toBookingInfo
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecase.UseCase

/** The updates of the booking of the given id: the booking service's booking, polled every [interval]. */
class BookingUpdatesUseCase(
    logger: Logger,
    private val bookingRepository: VehicleService,
    private val interval: Duration,
) : UseCase<String, Flow<Result<BookingInfo2>>>(logger) {

    override suspend fun run(request: String): Flow<Result<BookingInfo2>> =
        bookingRepository.waitForDriver(request, interval).map { Result.success(it.booking.toBookingInfo()) }
}
