/*
 * Store actions that hold lists of untyped elements, so readers must cast them; each instance gets
 * its own new list.
 */
package app.analytics2

import app.store.StoreAction

class ItemLists {
    class ItemsHolder : StoreAction {
        val items: MutableList<Any> = mutableListOf()
    }

    class DestinationsHolder : StoreAction {
        val destinations: MutableList<Any> = mutableListOf()
    }

    /**
     * The property is typed as a read-only List, so the mutable default cannot be added to through
     * it.
     */
    class FactsHolder(
        val facts: List<Any> = mutableListOf(),
    ) : StoreAction

    class CategoriesHolder : StoreAction {
        val categories: MutableList<Any> = mutableListOf()
    }

    class ModulesHolder(
        val modules: List<Any> = mutableListOf(),
    ) : StoreAction
}
