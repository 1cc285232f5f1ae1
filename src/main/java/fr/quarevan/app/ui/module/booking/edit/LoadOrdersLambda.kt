/*
 * Re-estimates the trip after a booking edit, first resetting the edition state and then sending
 * the result to separate success and error handlers.
 */
package fr.quarevan.app.ui.module.booking.edit

import app.address.ActionDispatcher
import app.address.UiCallbacks
import booking.edit.callbacks.EditionStateResetAction
import estimate.EstimateTripUseCase
import app.model.Booking

private class LoadOrdersLambda(
    private val viewModel: BrilaNoViewModel,
    private val booking: Booking,
    private val editedProperties: Booking.BookingEditedProperties,
) {
    suspend operator fun invoke() {
        // The reset is applied as transitioning before the estimate call, so the screen is already
        // in its transition state while the use case runs.
        viewModel.updateState(viewModel.state, isTransitioning = true, EditionStateResetAction())

        val request = EstimateTripUseCase.EstimateTripRequest(
            booking = booking,
            options = editedProperties
        )

        val result = viewModel.estimateTripUseCase(request)
        // Success goes to a UiCallbacks handler and failure to an ActionDispatcher, and both are
        // bound to this view model.
        result.handle(
            successHandler = UiCallbacks(
                viewModel,
                2
            ),
            errorHandler = ActionDispatcher(viewModel, 5),
        )
    }
}
