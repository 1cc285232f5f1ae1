package booking

import app.booking.filter.BookingFilter
import app.log.Logger
import app.model.Booking
import usecase.UseCase

/**
 * The "ongoing" banner for the bookings in progress: [Response.Simple] with their count, or
 * [Response.None] when there is none.
 */
class ShouldDisplayOnGoingBookingMessageUseCase(logger: Logger, private val bookingFilter: BookingFilter) :
    UseCase<ShouldDisplayOnGoingBookingMessageUseCase.Request, ShouldDisplayOnGoingBookingMessageUseCase.Response>(logger) {

    data class Request(val bookings: List<Booking>)

    sealed class Response {
        data object None : Response()

        data class Simple(val message: String, val count: Int) : Response()

        data class Detailed(val title: String, val icon: Int, val count: Int) : Response()
    }

    override suspend fun run(request: Request): Response {
        val ongoing = request.bookings.count { bookingFilter.matches(it) }
        return when (ongoing) {
            0 -> Response.None
            1 -> Response.Simple("Une course en cours", ongoing)
            else -> Response.Simple("$ongoing courses en cours", ongoing)
        }
    }
}
