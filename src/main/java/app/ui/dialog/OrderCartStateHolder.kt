package app.ui.dialog

import app.cart.GetOrderCartStateInteractor

/** What RepositoryFactory builds: the order cart's state reader. */
class OrderCartStateHolder(val getOrderCartState: GetOrderCartStateInteractor)
