/*
 * Reacts to the van size events for one vehicle. Only a Completed event changes anything, and any
 * other event is ignored.
 */
package fr.quarevan.app.ui.module.booking.edit

import livedata.sendEvent
import handlers.PromoCodeHandler
import app.model.Vehicle2
import vansize.GetVanSizesForOrderInteractor

internal class OnBookingStateLambda(
    private val viewModel: BrilaNoViewModel,
    private val vehicle: Vehicle2
) : suspend (GetVanSizesForOrderInteractor.PaymentChoiceEvent) -> Unit {

    override suspend fun invoke(bookingEvent: GetVanSizesForOrderInteractor.PaymentChoiceEvent) {
        if (bookingEvent is GetVanSizesForOrderInteractor.PaymentChoiceEvent.Completed) {
            // The state is settled with the vehicle first, as non-transitioning, and only then is
            // the picker event sent.
            viewModel.updateState(
                viewModel.state,
                isTransitioning = false,
                PromoCodeHandler(
                    vehicle,
                    1
                )
            )

            val args = viewModel.vanSizePickerArgsMapper.map(bookingEvent)
            // The event's mapped arguments are sent as a one-shot OpenVanSizePicker event on the
            // view model's event channel.
            viewModel.eventChannel.sendEvent(EtaUiMapper.Event.OpenVanSizePicker(args))
        }
    }
}
