package fr.quarevan.app.ui.module.searchaddress

import app.model.Coordinates
import fr.quarevan.app.data.model.City
import java.io.Serializable

/**
 * What the address search opens with: the text it starts from, which address it looks for, where
 * to look first and the hint of its field.
 */
data class SearchAddressNavArgs(
    val preFilledQuery: String?,
    val selectionContext: SelectionContext,
    val locationContext: LocationContext,
    val searchHintAttributes: SearchHintAttributes?,
) : Serializable {

    /**
     * [isDropOff]: a drop-off is looked for (else a pick-up); [isPoiOnly]: only POIs may be
     * chosen; [isAnyAddressAllowed]: other addresses than the account's may be chosen;
     * [isImmediate]: the ride is for now.
     */
    data class SelectionContext(
        val isDropOff: Boolean,
        val isPoiOnly: Boolean,
        val isAnyAddressAllowed: Boolean,
        val isImmediate: Boolean,
    ) : Serializable {
        val isLaterOrder: Boolean get() = !isImmediate
    }

    data class LocationContext(val coordinates: Coordinates?, val city: City?) : Serializable

    data class SearchHintAttributes(val hint: String, val isBold: Boolean) : Serializable
}
