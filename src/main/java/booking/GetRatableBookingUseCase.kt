package booking

import app.log.Logger
import app.model.Booking
import usecase.UseCase

/** The last finished ride that can still be rated, among the given bookings; null if none. */
class GetRatableBookingUseCase(logger: Logger) :
    UseCase<GetRatableBookingUseCase.Request, GetRatableBookingUseCase.Response>(logger) {

    data class Request(val bookings: List<Booking>)

    data class Response(val booking: Booking?)

    override suspend fun run(request: Request): Response =
        Response(request.bookings.filter { it.isRatable() }.maxByOrNull { it.time ?: it.creationDate ?: java.time.ZonedDateTime.now() })
}
