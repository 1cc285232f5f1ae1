/*
 * Asks the flag check use case about one booking and shows a message only when the answer is a
 * response marked flagged.
 */
package ordertracking.ui

import app.model.Booking
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import message.MessageResource
import usecase.FlagCheck

class ShowFlaggedMessage(private val booking: Booking,
                         private val viewModel: OrderTrackingViewModel
) {

    suspend fun run() {
        val request = viewModel.flagCheckUseCase.execute(FlagCheck.Request(booking))
        // A failed check yields null here, so it ends silently.
        val response = request.getOrNull() as FlagCheck.Response?

        if (response != null && response.flagged)
            viewModel.showMessage(
                MessageResource(2131361927), null
            )
    }
}
