/*
 * Clears the drop-off address: a cart update is sent with both values null, then the local state
 * drops its drop-off and the mapped UI model is published again.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import app.cart.CartUseCase
import cart.runRequest

class DalroRaReloadLambda(
    private val viewModel: DalroRaViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.cartUseCase.runRequest(
            CartUseCase.Request.UpdateDropOffAddressRequest(
                null,
                null
            )
        )
        viewModel.state = viewModel.state.copy(dropOff = null)
        viewModel.liveState.value = viewModel.uiStateMapper.toUiModel(viewModel.state)
    }
}
