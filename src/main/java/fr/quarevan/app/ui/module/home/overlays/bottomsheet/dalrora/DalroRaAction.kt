package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import app.ui.dialog.UiEvent

/** What the order launcher is asked to do. */
sealed class DalroRaAction {
    /** A dialog answered with a cart change, or with none ([ApplyCartUpdateLambda]). */
    data class UpdateCart(val event: UiEvent.UpdateEvent) : DalroRaAction()
}
