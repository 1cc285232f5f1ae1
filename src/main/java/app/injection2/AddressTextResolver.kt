/*
 * Turns a Destination into display text and an optional hint, reading strings from the given
 * Context.
 */
package app.injection2

import android.content.Context
import app.model.Destination
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.map.name

class AddressTextResolver(val context: Context) {

    /**
     * A plain address uses its label, or toString when the label is null. A user address falls
     * back in order: its own label unless null or blank, then the label in its details, then the
     * unknown-address string.
     */
    fun getDisplayText(address: Destination): String = when (address) {
        is Destination.OnAddress -> address.address.run { label ?: toString() }
        is Destination.OnUserAddress -> address.userAddress.label.takeUnless { it.isNullOrBlank() }
            ?: address.userAddress.details.label
            ?: context.getString(R.string.address_unknown)
        is Destination.OnPoi -> address.poi.name
    }

    /**
     * Only a POI with a meeting point gets a hint; every other destination returns null.
     */
    fun hintFor(address: Destination): String? = when {
        address is Destination.OnPoi && address.meetingPoint != null -> context.getString(R.string.departure_meeting_point_hint)
        else -> null
    }
}
