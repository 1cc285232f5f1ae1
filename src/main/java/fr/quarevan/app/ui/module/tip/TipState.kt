package fr.quarevan.app.ui.module.tip

/**
 * The tip screen: the amount typed or picked (whole euros), the configuration's maximum, the
 * preset amounts, and the message shown once a tip is sent or refused.
 */
data class TipState(
    val items: List<Item> = emptyList(),
    val amountText: String = "",
    val maxAmount: Int = 0,
    val isLoading: Boolean = true,
    /** Set while the amount is above the maximum (or unreadable); the tip can't be sent then. */
    val error: String? = null,
    val message: String? = null,
    /** The message tells that the tip was sent: its button closes the screen. */
    val sent: Boolean = false,
) {
    /** A preset amount. */
    data class Item(val amount: Int, val label: String, val isSelected: Boolean)

    val amount: Int? get() = amountText.trim().toIntOrNull()
    val canConfirm: Boolean get() = !isLoading && error == null && amount != null
}
