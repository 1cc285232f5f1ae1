package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.cart.CartUseCase
import app.model.BookingInfo
import app.model.Cart
import kotlinx.coroutines.CoroutineScope

/** Puts the waiting option [option] in the order cart, and prices the ride again with it. */
internal class RecapPointCoroutine(
    private val viewModel: DalriTroViewModel,
    private val cart: Cart,
    private val option: BookingInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartUseCase(CartUseCase.Requests(listOf(CartUseCase.Request.UpdateWaitingOptionRequest(option))))
        viewModel.preOrderAgain()
    }
}
