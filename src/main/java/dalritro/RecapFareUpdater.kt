/*
 * A kind-selected function like its siblings: target holds the date result or the tracking view
 * model, and value holds the state or the error passed in. Each branch casts both without
 * checking.
 */
package dalritro

import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel.RecapUiState
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingEvent
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel

// kind 0 sets the selected date on the recap state; any other kind shows an error on the tracking screen.
class RecapFareUpdater(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as RecapUiState
                val orderDetails = state.orderDetails
                // If orderDetails is null the copy keeps it null, so the selected date is dropped
                // and an equal copy of the state comes back.
                return state.copy(
                    orderDetails = orderDetails?.copy(
                        scheduledDate = (target as SelectTripDateResult.DateSelected).date,
                    ),
                )
            }

            else -> {
                val error = value as ErrorResult
                val viewModel = target as OrderTrackingViewModel
                val errorUiModel = viewModel.errorUiModelMapper.map(error)
                // The error is mapped to a ui model by the view model's mapper and sent as a
                // ShowError event instead of being stored in state.
                viewModel.emitEvent(OrderTrackingEvent.ShowError(errorUiModel))
                return Unit
            }
        }
    }
}
