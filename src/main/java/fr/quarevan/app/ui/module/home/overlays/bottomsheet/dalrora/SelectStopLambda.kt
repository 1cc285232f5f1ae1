/*
 * Applies a chosen waiting option to the cart draft. Nothing happens without a draft, or when its
 * destination is not on a POI. Otherwise the stop is sent to the cart use case as a waiting-option
 * request and the resulting draft is stored. CollectionsMapHelper is then launched on that draft
 * with LATER timing.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import cart.runRequest
import app.result.collectResult
import app.model.BookingInfo
import app.model.Destination
import timing.OrderTiming as Timing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectStopLambda(
    private val viewModel: DalroRaViewModel,
    private val stop: BookingInfo
) {
    suspend fun CoroutineScope.invoke() {
        val draftAtStart = viewModel.state.draft
        val orderDraft = draftAtStart ?: return
        // Only drafts whose destination is Destination.OnPoi accept a waiting option here; all
        // others return silently without a request.
        if (orderDraft.destination !is Destination.OnPoi) return

        val request = CartUseCase.Request.UpdateWaitingOptionRequest(stop)

        val result = viewModel.cartUseCase.runRequest(request)

        result.collectResult {
            // NoChange keeps the current draft.
            val newDraft = when (val cartChange = it) {
                is CartUseCase.CartChange.HasChanged -> cartChange.newCart
                is CartUseCase.CartChange.NoChange -> viewModel.state.draft
            }
            viewModel.state = viewModel.state.copy(draft = newDraft)
            viewModel.state.draft?.let { draft ->
                viewModel.viewModelScope.launch {
                    with(CollectionsMapHelper(viewModel, draft, Timing.LATER, null)) { invoke() }
                }
            }
        }
    }
}
