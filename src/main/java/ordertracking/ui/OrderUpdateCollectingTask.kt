package ordertracking.ui

import app.tracking.TrackingUpdate
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Collecting jobs of the tracking view model. */
object OrderUpdateCollectingTask {

    /**
     * Collects the labels of [update] into the tracked state's text (app.compose.content.EventLambda
     * runs it as the view model's labelJob).
     */
    class Label(
        private val update: TrackingUpdate,
        private val viewModel: OrderTrackingViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            update.labels.collect { label -> viewModel.reduce(viewModel.state, SetTextStateUpdater(label)) }
        }
    }
}
