/*
 * Lists the current user's bookings. run delegates to fetchBookings, which reads the user from the
 * auth state flow and passes it to VehicleService.assignVehicle.
 */
package app.booking.update

import app.log.Logger
import app.model.Booking
import app.service.UserAuthRepository
import app.service.VehicleService
import usecase.UseCase
import data.flow.collectContent

class BookingListUseCase(
    private val bookingRepository: VehicleService,
    private val userRepository: UserAuthRepository,
    logger: Logger,
) : UseCase<Unit, BookingListUseCase.Response>(logger) {

    data class Response(val bookings: List<Booking>)

    override suspend fun run(param: Unit): Response {
        return fetchBookings()
    }

    suspend fun fetchBookings(): Response {
        // Having no user in the flow yields an empty list rather than an error.
        val user = userRepository.userStateFlow().collectContent() ?: return Response(
            emptyList()
        )
        val bookings = bookingRepository.assignVehicle(user)
        return Response(bookings)
    }
}
