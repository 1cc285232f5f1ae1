package booking

import app.log.Logger
import app.model.Booking
import app.model.PreOrderInfo
import app.model.Version
import app.service.UserAuthRepository
import app.service.VehicleService
import fr.quarevan.app.ui.module.booking.edit.date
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
    // The order's pre-order (GET dispo/), for a booking whose date changes.
    private val orderRepository: app.service.BookingRepository? = null,
) : UseCase<UpdateBooking.Input, ModifyBookingArgs>(logger) {

    data class Input(
        val booking: Booking,
        val editedProperties: Booking.EditedProperties,
        val termsOfUse: Version?,
    )

    override suspend fun run(request: Input): ModifyBookingArgs {
        val user = userRepository.userStateFlow().collectState()
        // A new date needs a new quote for the ride at that date, whose token goes with the change;
        // any other change carries no new quote: the pre-order part of the request stays empty.
        // A new ride option (BKG-5) likewise: the quote at the booking's date carries it.
        val optionId = request.editedProperties.optionId
        val date = request.editedProperties.date ?: request.booking.date.takeIf { optionId != null }
        val vehicle = request.editedProperties.vehicle ?: request.booking.vehicle
        val preOrder = if (date != null && vehicle != null && orderRepository != null) {
            val booking = request.booking
            orderRepository.createBooking(
                user, false, app.model.SendTime.Later(date), booking.pickUp.id.ifBlank { booking.pickUp.label.orEmpty() },
                booking.dropOff?.let { it.id.ifBlank { it.label.orEmpty() } }, vehicle, vehicle.campaignRules.firstOrNull { it.id == optionId }, 1, null, null, null, request.editedProperties.bookingInfo ?: booking.waitingOption,
            )
        } else PreOrderInfo(
            null, null, null, null, false, PreOrderInfo.CreditCardStatus.Missing, false, false, null, null, null, false,
        )
        val updated = bookingRepository.bookVehicle(user, preOrder, request.booking, request.editedProperties, request.termsOfUse)
        return ModifyBookingArgs(updated.id)
    }
}
