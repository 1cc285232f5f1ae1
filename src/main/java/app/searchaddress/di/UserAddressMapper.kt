/*
 * Turns UserAddress records into list items and display strings, falling back to a resource string
 * when a label is missing.
 */
package app.searchaddress.di

import android.content.Context
import android.content.res.Resources
import app.model.UserAddress
import app.selectable.SelectableModels
import fr.quarevan.app.R

class UserAddressMapper(context: Context, val resources: Resources) {

    /**
     * The description joins line1 and city with a comma, skipping nulls; for example, line1 "12
     * Main St" and a null city give "12 Main St", while both null give an empty string, which
     * becomes null.
     */
    fun toSelectableModel(address: UserAddress): SelectableModels.Item =
        SelectableModels.Item(
            id = address.id,
            label = address.label.let { label ->
                if (label.isNullOrBlank()) resources.getString(2132017198) else label
            },
            description = listOfNotNull(address.details.line1, address.details.city).joinToString(", ").ifBlank { null },
            icon = R.drawable.ic_marker_poi_user,
            type = SelectableModels.Item.ItemType.USER_ADDRESS
        )

    /**
     * Uses the details label, not the top-level one; a null or whitespace-only value yields
     * address_unknown.
     */
    fun getLabel(address: UserAddress): String {
        val label =
            address.details.label?.takeUnless { it.isBlank() }
        return label ?: resources.getString(R.string.address_unknown)
    }


    /**
     * Returns the address label, or null when the label is empty.
     */
    fun getDescription(address: UserAddress): String? {
        // Only null and the exact empty string map to null; a whitespace-only label such as " " is
        // returned unchanged.
        return when (val label = address.label) {
            null -> null
            "" -> null
            else -> {
                label
                    ?: address.details.label
                    ?: resources.getString(R.string.address_unknown)
            }
        }
    }

}
