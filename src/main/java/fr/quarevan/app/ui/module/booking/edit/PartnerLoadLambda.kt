/*
 * Applies loaded booking details and partner data to the state in two successive updates.
 */
package fr.quarevan.app.ui.module.booking.edit

import callbacks.PassengersUpdate
import callbacks.TransportTypeUpdate
import app.model.BookingInfo2

private class PartnerLoadLambda(private val viewModel: BrilaNoViewModel) {

    suspend operator fun invoke(loadedData: BookingInfo2) {
        val bookingResponse = loadedData.bookingDetail
        val partner = loadedData.partner

        // The available vehicles are computed from the booking response before the update that
        // displays them.
        val availableVehicles = viewModel.loadAvailableVehicles(bookingResponse)

        viewModel.updateState(
            viewModel.state,
            isTransitioning = true,
            TransportTypeUpdate(
                bookingResponse = bookingResponse,
                partner = partner,
                displayedVehicles = availableVehicles
            )
        )

        // The transport update is applied as transitioning. This update re-reads the state it
        // produced and ends the transition with a passengers update.
        viewModel.updateState(viewModel.state, isTransitioning = false, PassengersUpdate())
    }
}
