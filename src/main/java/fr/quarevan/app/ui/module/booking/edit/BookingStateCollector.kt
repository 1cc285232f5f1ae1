/*
 * Collects kiosk detail responses and applies each one to the view model state as a kiosk details
 * update, with the transition marked finished.
 */
package fr.quarevan.app.ui.module.booking.edit

import callbacks.KioskDetailsUpdate
import kotlinx.coroutines.flow.FlowCollector
import app.resources.KioskDetailsResponse

private class BookingStateCollector(private val viewModel: BrilaNoViewModel) :
    FlowCollector<KioskDetailsResponse> {

    override suspend fun emit(value: KioskDetailsResponse) {
        viewModel.updateState(
            viewModel.state,
            isTransitioning = false,
            KioskDetailsUpdate(value)
        )
    }
}
