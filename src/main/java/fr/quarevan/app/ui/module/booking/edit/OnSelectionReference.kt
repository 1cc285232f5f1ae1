/*
 * Applies a chosen booking info as a date and time update with the state marked transitioning,
 * then asks the view model to refresh the estimate.
 */
package fr.quarevan.app.ui.module.booking.edit

import booking.edit.callbacks.DateTimeUpdate
import app.model.BookingInfo

internal class OnSelectionReference(private val viewModel: BrilaNoViewModel) :
    (BookingInfo) -> Unit {

    override fun invoke(info: BookingInfo) {
        viewModel.updateState(
            viewModel.state,
            true,
            DateTimeUpdate(viewModel, info)
        )

        viewModel.refreshEstimate()
    }
}
