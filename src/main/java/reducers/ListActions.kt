package reducers

import press.CategoryItem

/** List edits of the press reducer, made in place on the list given. */
object ListActions {

    fun removeById(id: Int, items: MutableList<CategoryItem>) {
        items.removeAll { it.getId() == id }
    }

    /** Puts [new] where the item with [old]'s id stands; does nothing when none does. */
    fun replace(items: MutableList<CategoryItem>, old: CategoryItem, new: CategoryItem) {
        val index = items.indexOfFirst { it.getId() == old.getId() }
        if (index >= 0) items[index] = new
    }
}
