package booking

import app.log.Logger
import app.model.Booking
import usecase.UseCase

/** The last finished ride that can still be rated, among the given bookings ([Response.Ratable]), if any. */
class GetRatableBookingUseCase(logger: Logger) :
    UseCase<GetRatableBookingUseCase.Params, GetRatableBookingUseCase.Response>(logger) {

    data class Params(val bookings: List<Booking>)

    sealed class Response {
        data class Ratable(val booking: Booking) : Response()
        data object NoRatable : Response()
    }

    override suspend fun run(request: Params): Response =
        request.bookings.filter { it.isRatable() }.maxByOrNull { it.time ?: it.creationDate ?: java.time.ZonedDateTime.now() }
            ?.let { Response.Ratable(it) } ?: Response.NoRatable
}
