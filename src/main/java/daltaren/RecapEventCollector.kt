/*
 * Suspending action that wraps the given deferred payment terms in a desired-date update request
 * and runs it through the view model's order cart update.
 */
package daltaren

import app.cart.CartUseCase
import cart.runRequest
import fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel
import app.model.Cart
import kotlinx.coroutines.CoroutineScope

class RecapEventCollector(
    private val viewModel: VallaNiaModel,
    private val event: Cart.PaymentTerms.DeferredTerms,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = CartUseCase.Request.UpdateDesiredDateRequest(
            event
        )
        viewModel.updateOrderCart.runRequest(request)
    }
}
