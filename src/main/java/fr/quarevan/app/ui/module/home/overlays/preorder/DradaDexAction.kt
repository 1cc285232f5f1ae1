package fr.quarevan.app.ui.module.home.overlays.preorder

import permission.LocationPermissionStatus

/** What the pre-order overlay hears from its sheets and from the permission request. */
sealed class DradaDexAction {
    data class PassengerCountSelected(val count: Int) : DradaDexAction()

    data class LocationPermissionResult(val status: LocationPermissionStatus) : DradaDexAction()
}
