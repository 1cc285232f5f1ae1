package fr.quarevan.app.ui.module.home.overlays.preorder

/** The user's answers on the pre-order overlay. */
sealed class PreOrderEvent {
    /** The close button. */
    data object Close : PreOrderEvent()

    /** A tap outside the card. */
    data object Dismiss : PreOrderEvent()

    /** The confirmation dialog's choice: pre-order again for [value] passengers. */
    data class Confirm(val value: Int) : PreOrderEvent()
}
