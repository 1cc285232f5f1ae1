package fr.quarevan.app.ui.module.home.overlays.preorder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import permission.LocationPermissionStatus

/** What the pre-order overlay shows: the passenger row and where the location permission stands. */
data class DradaDexState(
    @DrawableRes val passengerIconResId: Int,
    val passengerSelection: PassengerSelection,
    val locationPermission: LocationPermissionStatus?,
) {
    data class PassengerSelection(val isVisible: Boolean, val contentDescription: String, val text: String)

    /** A dialog of the overlay; its positive button runs [handler]. */
    data class Dialog(
        val title: String,
        @StringRes val positiveLabelResId: Int,
        @StringRes val negativeLabelResId: Int,
        val handler: Action,
    ) {
        sealed class Action {
            /** The app's system settings, where a permission refused for good can be given. */
            data object OpenAppSettings : Action()
        }
    }
}
