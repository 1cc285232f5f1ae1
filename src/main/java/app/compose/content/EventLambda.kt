/*
 * Runs one of three callbacks chosen by the integer id, casting ctx and state to the types each
 * branch expects, so a mismatched type throws ClassCastException. Id 0 sets a content description
 * from ctx. Id 1 passes a selected LocalTime to the date dialog's view model. Any other id starts
 * order-update label collection on the tracking view model. Every branch returns Unit.
 */
package app.compose.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewModelScope
import app.tracking.TrackingUpdate
import ordertracking.ui.OrderUpdateCollectingTask
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import kotlinx.coroutines.launch
import java.time.LocalTime

class EventLambda(private val ctx: Any, private val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when (id) {
            0 -> {
                (state as SemanticsPropertyReceiver).contentDescription = ctx as String
                return Unit
            }
            1 -> {
                (ctx as SelectTripDateDialogFragment).viewModel
                    .onAction(SelectTripDateAction.TimeSelected(state as LocalTime))
                return Unit
            }
            else -> {
                val update = state as TrackingUpdate
                val viewModel = ctx as OrderTrackingViewModel
                // Only one collecting job runs at a time
                viewModel.labelJob?.cancel()
                // The new job is stored on the view model so the next update can cancel it;
                // launched in viewModelScope, it also ends when the view model is cleared.
                viewModel.labelJob = viewModel.viewModelScope.launch(
                    block = OrderUpdateCollectingTask.Label(update, viewModel, null)
                )
                return Unit
            }
        }
    }
}
