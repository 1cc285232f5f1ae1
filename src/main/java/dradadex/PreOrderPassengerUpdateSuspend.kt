/*
 * Sends the view model one batched CartUseCase request that lists the passenger count update
 * before the default vehicle update; the CoroutineScope argument is not used.
 */
package dradadex

import app.cart.CartUseCase
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexViewModel
import kotlinx.coroutines.CoroutineScope

class PreOrderPassengerUpdateSuspend(
    private val passengerCount: Int,
    private val viewModel: DradaDexViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestUseCase(
            CartUseCase.Requests(
                listOf<CartUseCase.Request>(
                    CartUseCase.Request.UpdatePassengerCountRequest(passengerCount),
                    CartUseCase.Request.UpdateDefaultVehicleRequest,
                )
            )
        )
    }
}
