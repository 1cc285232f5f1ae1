package address

import app.model.Coordinates
import app.model.Destination

/** What the home map tells its address view model. */
sealed class AddressAction {
    /** The map's addresses are now [state]. */
    data class Update(val state: AddressState) : AddressAction()

    /** The map stopped under its pointer at [coordinates]: that place becomes the pick-up. */
    data class MoveTo(val coordinates: Coordinates) : AddressAction()
}

/** The pick-up under the map's pointer: none yet, being looked up, or found. */
sealed class AddressState {
    data object Idle : AddressState()
    data object Loading : AddressState()
    data class Resolved(val pickUp: Destination) : AddressState()
}
