/*
 * Decides where to send the user once bookings are known by keeping only the bookings the injected
 * filter matches and mapping how many remain to a RedirectResult. Callers pass a Request and
 * branch on the sealed result.
 */
package app.booking.update

import app.booking.filter.BookingFilter
import app.log.Logger
import app.model.Booking
import app.model.TaxiState
import usecase.UseCase

class RedirectResolver(
    logger: Logger,
    private val bookingFilter: BookingFilter
) : UseCase<RedirectResolver.Request, RedirectResolver.RedirectResult>(logger) {

    override suspend fun run(request: Request): RedirectResult {
        val filteredBookings = request.bookings.filter { bookingFilter.matches(it) }
        // No match gives NoRedirection, and two or more matches give RedirectUpComingBookings
        // without their taxi states being checked.
        val redirectResult = when (filteredBookings.size) {
            0 -> RedirectResult.NoRedirection

            1 -> {
                // A single booking only goes to order tracking once its taxi state is known
                val booking = filteredBookings.first()
                val taxiState = booking.taxi?.state
                when {
                    // UNKNOWN is treated like a missing taxi, so a lone booking whose taxi state
                    // is UNKNOWN still goes to upcoming bookings.
                    taxiState != null && taxiState != TaxiState.UNKNOWN -> {
                        RedirectResult.RedirectToOrderTracking(bookingId = booking.id)
                    }

                    else -> {
                        RedirectResult.RedirectUpComingBookings
                    }
                }
            }

            else -> RedirectResult.RedirectUpComingBookings
        }
        return redirectResult
    }

    data class Request(
        val bookings: List<Booking>
    )

    /**
     * Sealed, so a when over these three results can be exhaustive without an else branch.
     */
    sealed class RedirectResult {
        data object NoRedirection : RedirectResult()

        data class RedirectToOrderTracking(
            val bookingId: String
        ) : RedirectResult()

        data object RedirectUpComingBookings : RedirectResult()
    }
}
