package app.preorder

import app.cart.PreOrderUseCase
import app.model.Cart

/** What a pre-order that failed does. */
typealias CreatePreOrderFailureBehavior = (Throwable) -> Unit

/** What a pre-order that came back does, before the cart is updated. */
typealias CreatePreOrderResultBehavior = (PreOrderUseCase.PreOrderResult) -> Unit

/** What is done with the cart once updated. */
typealias CartChangeBehavior = (Cart) -> Unit
