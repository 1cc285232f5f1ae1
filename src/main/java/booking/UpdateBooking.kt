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
import app.coroutines.resolveName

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
    // Names an edited address for the pre-order, as the order's pre-order does.
    private val placesService: app.service.PlacesService? = null,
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
        // A new ride option likewise: the quote at the booking's date carries it.
        val optionId = request.editedProperties.optionId
        // A new pick-up or drop-off likewise: the quote goes from and to the edited addresses.
        // A new vehicle (the vehicle picker) likewise: the quote is for it.
        val edited = request.editedProperties
        val date = edited.date ?: request.booking.date.takeIf { optionId != null || edited.pickUp != null || edited.dropOff != null || edited.vehicle != null }
        val vehicle = request.editedProperties.vehicle ?: request.booking.vehicle
        val preOrder = if (date != null && vehicle != null && orderRepository != null) {
            val booking = request.booking
            orderRepository.createBooking(
                user, false, app.model.SendTime.Later(date),
                edited.pickUp?.let { resolveName(it, requireNotNull(placesService), null) } ?: booking.pickUp.id.ifBlank { booking.pickUp.label.orEmpty() },
                edited.dropOff?.let { resolveName(it, requireNotNull(placesService), null) } ?: booking.dropOff?.let { it.id.ifBlank { it.label.orEmpty() } }, vehicle, vehicle.campaignRules.firstOrNull { it.id == optionId }, 1, null, null, null, request.editedProperties.bookingInfo ?: booking.waitingOption,
            )
        } else PreOrderInfo(
            null, null, null, null, false, PreOrderInfo.CreditCardStatus.Missing, false, false, null, null, null, false,
        )
        val updated = bookingRepository.bookVehicle(user, preOrder, request.booking, request.editedProperties, request.termsOfUse)
        return ModifyBookingArgs(updated.id)
    }
}
