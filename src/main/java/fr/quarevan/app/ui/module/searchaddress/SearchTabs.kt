package fr.quarevan.app.ui.module.searchaddress

import app.searchaddress.support.SearchTab

/** The search's tabs, in order, and the one selected (none while the query is completed). */
data class SearchTabs(val selected: SearchTab?, val items: List<Item>) {
    /** A tab; a disabled one still answers a tap (with a hint or a check). */
    data class Item(val type: SearchTab, val label: String, val isEnabled: Boolean)
}
