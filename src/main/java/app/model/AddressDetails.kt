/*
 * Holds a geocoded location: required coordinates plus optional address parts, a display label and
 * a favourite flag, all Serializable with Java serialization.
 */
package app.model

import java.io.Serializable

data class AddressDetails(
    val coordinates: Coordinates,
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val district: String? = null,
    val department: String? = null,
    val buildingName: String? = null,
    val label: String? = null,
    val isFavorite: Boolean? = null,
) : Serializable {
    /**
     * Shows the label when one is set; otherwise it falls back to the coordinates' own text.
     */
    override fun toString(): String {
        return label ?: coordinates.toString()
    }
}
