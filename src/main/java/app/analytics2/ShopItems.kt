/*
 * Store actions for shops and the cart; most carry no data, so a handler can match them only by
 * type, and because they are classes, two instances are never equal.
 */
package app.analytics2

import app.store.StoreAction

class ShopItems {
    class LoadShopsItem : StoreAction

    class RefreshShopsItem : StoreAction

    class ShowShopListItem : StoreAction

    class ShowShopMapItem : StoreAction

    class ClearShopsItem : StoreAction

    class RetryShopsItem : StoreAction

    /**
     * The list starts empty, and shops are added after the action is built.
     */
    class ShopsHolder : StoreAction {
        val shops: MutableList<Any> = mutableListOf()
    }

    class OpenShopFilterItem : StoreAction

    /**
     * Targets one shop by its index, together with its new on or off state.
     */
    class ShopFlagItem(
        val shopIndex: Int,
        val enabled: Boolean,
    ) : StoreAction

    class CloseShopFilterItem : StoreAction

    // The cart's actions: the middleware sends them to the shop server, the reducer keeps the cart.
    class AddProductItem : StoreAction

    class RemoveProductItem : StoreAction

    class OpenShopDatabaseItem : StoreAction

    class SessionResetItem : StoreAction

    class SessionExpiredItem : StoreAction

    class PastOrderStatusItem : StoreAction

    class ShopCItem : StoreAction

    class ShopJItem : StoreAction

    class ShopFItem : StoreAction
}
