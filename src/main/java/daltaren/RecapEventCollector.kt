package daltaren

import app.cart.CartUseCase
import cart.runRequest
import fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel
import app.model.Cart
import kotlinx.coroutines.CoroutineScope as H_2

class RecapEventCollector(
    private val viewModel: VallaNiaModel,
    private val event: Cart.PaymentTerms.DeferredTerms,
) : suspend (H_2) -> Unit {

    /**
     * scope is unused; the call only hands the updated desired date to the cart use case.
     */
    override suspend fun invoke(scope: H_2) {
        val request = CartUseCase.Request.UpdateDesiredDateRequest(
            event
        )
        viewModel.updateOrderCart.runRequest(request)
    }
}
