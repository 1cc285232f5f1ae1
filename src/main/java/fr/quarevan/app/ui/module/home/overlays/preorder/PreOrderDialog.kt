package fr.quarevan.app.ui.module.home.overlays.preorder

/** The confirmation asked before the pre-order runs again; each item is a choice that confirms. */
data class PreOrderDialog(val title: String, val items: List<PreOrderItem>) {
    data class PreOrderItem(val label: String, @JvmField val value: Int)
}
