package fr.quarevan.app.ui.module.searchaddress

import app.model.FavoriteKey
import java.io.Serializable

/** What the search hands back to the screen that opened it: the picked pick-up or drop-off. */
sealed class AddressSelectionResult : Serializable {
    abstract val address: FavoriteKey

    data class PickUp(override val address: FavoriteKey) : AddressSelectionResult()
    data class DropOff(override val address: FavoriteKey) : AddressSelectionResult()
}
