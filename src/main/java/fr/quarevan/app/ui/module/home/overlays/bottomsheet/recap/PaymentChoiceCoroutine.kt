package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.cart.CartUseCase
import app.model.Cart
import kotlinx.coroutines.CoroutineScope

/**
 * The means of payment chosen on the payment choice sheet goes in the cart, and the ride is
 * priced again with it.
 */
internal class PaymentChoiceCoroutine(
    private val viewModel: DalriTroViewModel,
    private val cart: Cart,
    private val payment: Cart.PaymentChoice,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartUseCase(CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePaymentMethodRequest(payment))))
        viewModel.preOrderAgain()
    }
}
