/*
 * Store actions that carry an id, a count, category lists or nothing at all; the ones without
 * fields can be told apart only by their type.
 */
package app.analytics2

import app.category.IMCategory
import press.CategoryItem as Entry
import app.store.StoreAction

class IdItems {
    class IdItem(
        val value: Int,
    ) : StoreAction

    class CountItem(
        val count: Int,
    ) : StoreAction

    class ProductListItem(
        var items: List<IMCategory>,
    ) : StoreAction

    /**
     * Entry is an alias for press.CategoryItem, which keeps it apart from the nested CategoryItem
     * declared below.
     */
    class TitledEntriesItem(
        var title: String,
        var entries: List<Entry>,
    ) : StoreAction

    class EmptyItem : StoreAction

    class PlaceholderItem : StoreAction

    class CategoryItem(
        val category: String = "",
    ) : StoreAction
}
