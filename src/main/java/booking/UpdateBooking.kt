package booking

import app.log.Logger
import app.model.Booking
import app.model.PreOrderInfo
import app.model.Version
import app.service.UserAuthRepository
import app.service.VehicleService
import data.flow.collectState
import modify.ModifyBookingArgs
import usecase.UseCase

/**
 * Sends the changes of a booking (PUT booking/{id}) for the signed-in user; the backend's copy of
 * the booking gives the id handed on.
 */
class UpdateBooking(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val bookingRepository: VehicleService,
) : UseCase<UpdateBooking.Input, ModifyBookingArgs>(logger) {

    data class Input(
        val booking: Booking,
        val editedProperties: Booking.EditedProperties,
        val termsOfUse: Version?,
    )

    override suspend fun run(request: Input): ModifyBookingArgs {
        val user = userRepository.userStateFlow().collectState()
        // A change carries no new quote: the pre-order part of the request stays empty.
        val preOrder = PreOrderInfo(
            null, null, null, null, false, PreOrderInfo.CreditCardStatus.Missing, false, false, null, null, null, false,
        )
        val updated = bookingRepository.bookVehicle(user, preOrder, request.booking, request.editedProperties, request.termsOfUse)
        return ModifyBookingArgs(updated.id)
    }
}
