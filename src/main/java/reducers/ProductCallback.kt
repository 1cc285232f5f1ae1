package reducers

import app.analytics2.ShopItems
import sdk.core.AppContainer

/** Asks the store to add the cart's product on the server, [count] time(s). */
class ProductCallback(private val count: Int) : () -> Unit {
    override fun invoke() {
        repeat(count) { AppContainer.store().dispatch(ShopItems.AddProductItem()) }
    }
}
