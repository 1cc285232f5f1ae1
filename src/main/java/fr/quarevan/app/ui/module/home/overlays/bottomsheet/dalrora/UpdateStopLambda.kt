/*
 * Updates the cart draft's desired date from deferred payment terms. The terms are sent to the
 * cart use case as a desired-date request, and the result replaces the draft in state.
 * CollectionsMapHelper is then launched on the stored draft with LATER timing and the same terms.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import cart.runRequest
import app.result.collectResult
import app.model.Cart as OrderDraft
import timing.OrderTiming as Timing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateStopLambda(
    private val viewModel: DalroRaViewModel,
    private val stop: OrderDraft.PaymentTerms.DeferredTerms
) {
    suspend fun CoroutineScope.invoke() {
        // A NoChange result keeps the current draft, so any draft change made while the request
        // was running is preserved.
        CartUseCase.Request.UpdateDesiredDateRequest(stop)
            .let { request ->
                val result = viewModel.cartUseCase.runRequest(request)
                result.collectResult {
                    val newDraft = when (val cartChange = it) {
                        is CartUseCase.CartChange.HasChanged -> cartChange.newCart
                        is CartUseCase.CartChange.NoChange -> viewModel.state.draft
                    }
                    viewModel.state = viewModel.state.copy(draft = newDraft)
                    // Reads the draft back from state rather than using newDraft, so a null draft
                    // skips the helper entirely.
                    viewModel.state.draft?.let { draft ->
                        viewModel.viewModelScope.launch {
                            // Unlike the waiting-option and pick-up paths, this passes the
                            // deferred terms as the helper's last argument instead of null.
                            with(
                                CollectionsMapHelper(
                                    viewModel,
                                    draft,
                                    Timing.LATER,
                                    stop
                                )
                            ) { invoke() }
                        }
                    }
                }
            }
    }
}
