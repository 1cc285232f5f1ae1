/*
 * Runs a pre-order request and then a cart update. The caller's cart is turned into update
 * requests first, and then the pre-order service is called. On failure, only the failure behavior
 * runs. On success, the result is reported, mapped to one leading cart request, and sent together
 * with the caller's requests as a single update. The update outcome is reduced to a cart, falling
 * back to the original cart when nothing changed, and passed to the update behavior.
 */
package app.preorder

import app.cart.PreOrderUseCase
import app.cart.CartUseCase as UpdateOrderCartInteractor
import app.model.Cart as OrderDraft
import app.result.collectResult

class CreatePreOrderUseCase(
    private val createPreOrder: PreOrderUseCase,
    private val updateOrderCart: UpdateOrderCartInteractor,
    private val defaultFailureBehavior: CreatePreOrderFailureBehavior,
    private val defaultCreatePreorderSuccessBehavior: CreatePreOrderResultBehavior,
) {
    /**
     * Creates a pre order including required cart updates
     */
    suspend fun createPreOrderAndUpdateCart(
        cart: OrderDraft,
        onFailure: CreatePreOrderFailureBehavior = defaultFailureBehavior,
        onPreOrderSuccess: CreatePreOrderResultBehavior = defaultCreatePreorderSuccessBehavior,
        toRequests: (cart: OrderDraft) -> List<UpdateOrderCartInteractor.Request>,
        onUpdateResult: CartChangeBehavior,
        shouldCheckDuplicates: Boolean = false,
    ) {
        /**
         * We will later add these requests to the cart inside an onSuccess block
         */
        val requests = toRequests(cart)

        /**
         * Start the PreOrder generation process
         */
        val preOrderResult = createPreOrder(
            PreOrderUseCase.Request(
                orderCart = cart,
                shouldCheckDuplicates = shouldCheckDuplicates
            )
        )

        // The cart update runs only inside the success branch, so a failed pre-order leaves the
        // cart untouched and onUpdateResult is never called.
        preOrderResult.observe(
            onFailure = {
                onFailure.invoke(it)
            },
            onSuccess = {
                /**
                 * Notify the preorder result before the cart gets updated
                 */
                onPreOrderSuccess.invoke(it)

                /**
                 * PreOrder was successful,
                 * so lets update the cart accordingly
                 */
                val cartUpdateRequest: UpdateOrderCartInteractor.Request = when (it) {
                    is PreOrderUseCase.PreOrderResult.Available -> {
                        UpdateOrderCartInteractor.Request.PreOrder(reservation = it.info)
                    }

                    is PreOrderUseCase.PreOrderResult.NoTaxiAvailable -> {
                        UpdateOrderCartInteractor.Request.TaxiNotAvailableRequest
                    }
                }

                // Provide pre order info and all current requests
                val allRequests = mutableListOf<UpdateOrderCartInteractor.Request>().apply {
                    // The pre-order request goes first, ahead of the caller's requests, so the
                    // reservation or unavailability is placed before the other changes; for
                    // example, two caller requests give a list of three.
                    add(cartUpdateRequest)
                    addAll(requests)
                }

                val updateResult = updateOrderCart.invoke(
                    UpdateOrderCartInteractor.Requests(requests = allRequests)
                )

                updateResult.collectResult {
                    // NoChange falls back to the cart passed in, so the callback receives a cart
                    // in both cases.
                    val updatedCart: OrderDraft = when (it) {
                        is UpdateOrderCartInteractor.CartChange.HasChanged -> it.newCart
                        is UpdateOrderCartInteractor.CartChange.NoChange -> cart
                    }

                    onUpdateResult.invoke(updatedCart)
                }
            }
        )
    }
}
