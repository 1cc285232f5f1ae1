package navigation

import app.model.FavoriteKey
import event.AddressListEvent

/** Where the look-on-map screen hands the chosen place: as the ride's pick-up or its drop-off. */
sealed class NavigationCommand : AddressListEvent {
    abstract val selection: FavoriteKey

    data class Pickup(override val selection: FavoriteKey) : NavigationCommand()

    data class DropOff(override val selection: FavoriteKey) : NavigationCommand()
}
