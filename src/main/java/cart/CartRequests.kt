package cart

import app.cart.CartUseCase
import usecase.Outcome

/**
 * Runs one change of the cart (the use case takes a list of them).
 */
suspend fun CartUseCase.runRequest(request: CartUseCase.Request): Outcome<CartUseCase.CartChange> =
    execute(CartUseCase.Requests(listOf(request)))
