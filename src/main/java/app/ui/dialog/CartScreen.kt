package app.ui.dialog

import app.cart.CartUseCase
import app.cart.GetOrderCartStateInteractor
import app.dates.DateUtils
import app.log.Logger
import app.ui.account.ResourcesHolder

/** What ScreenFactory builds: the order cart's state, its updates, dates and texts, for a screen. */
class CartScreen(
    val logger: Logger,
    val cartState: GetOrderCartStateInteractor,
    val cartStateHolder: OrderCartStateHolder,
    val cartUseCase: CartUseCase,
    val dateUtils: DateUtils,
    val resources: ResourcesHolder,
)
