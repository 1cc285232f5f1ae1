package app.cart

import dialog.UpdateContext

/** Puts a dialog's cart change ([UpdateContext.CartUpdateContext]) into the order cart. */
class CartUpdater(private val cartUseCase: CartUseCase) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun update(payload: CartUseCase.Request, context: UpdateContext.CartUpdateContext) {
        cartUseCase(CartUseCase.Requests(listOf(payload)))
    }
}
