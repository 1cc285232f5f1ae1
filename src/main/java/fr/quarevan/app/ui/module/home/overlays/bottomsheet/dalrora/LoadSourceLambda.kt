/*
 * Sets a chosen POI as the pick-up address. The POI and its meeting-point search result are mapped
 * into an address-selection pick-up request and run through the cart use case. The resulting draft
 * is stored in the view model state. When a draft exists afterwards, a new coroutine runs
 * CollectionsMapHelper on it with the given timing.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import cart.runRequest
import app.result.collectResult
import app.model.MapPosition
import app.model.Poi
import timing.OrderTiming as Timing
import meetingpoint.MeetingPointSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadSourceLambda(
    private val viewModel: DalroRaViewModel,
    private val source: Poi,
    private val context: MeetingPointSearchResult,
    private val mode: Timing
) {
    suspend fun CoroutineScope.invoke() {
        val request = CartUseCase.Request.UpdatePickUpAddressRequest(
            viewModel.pickUpMapper.map(source, context),
            MapPosition.AddressSelection
        )
        val result = viewModel.cartUseCase.runRequest(request)
        result.collectResult { draft ->
            val newDraft = when (draft) {
                is CartUseCase.CartChange.HasChanged -> draft.newCart
                is CartUseCase.CartChange.NoChange -> viewModel.state.draft
            }
            // NoChange keeps the state's current draft, so a missing draft stays null and the
            // helper below is skipped.
            viewModel.state = viewModel.state.copy(draft = newDraft)
            viewModel.state.draft?.let {
                // Launched in viewModelScope rather than the receiver scope, so the helper's work
                // follows the view model's lifetime.
                viewModel.viewModelScope.launch {
                    with(
                        CollectionsMapHelper(
                            viewModel,
                            it,
                            mode,
                            null
                        )
                    ) { invoke() }
                }
            }
        }
    }
}
