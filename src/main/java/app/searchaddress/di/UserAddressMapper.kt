package app.searchaddress.di

import android.content.Context
import android.content.res.Resources
import app.format.formatAddress
import app.model.UserAddress
import app.selectable.SelectableModels
import fr.quarevan.app.R

class UserAddressMapper(context: Context, val resources: Resources) {

    /**
     * A null or blank label falls back to a string resource. The description is the formatted
     * address.
     */
    fun toSelectableModel(address: UserAddress): SelectableModels.Item =
        SelectableModels.Item(
            id = address.id,
            label = address.label.let { label ->
                if (label.isNullOrBlank()) resources.getString(2132017198) else label
            },
            description = formatAddress(address.location.address),
            icon = R.drawable.ic_place_black_24dp,
            type = SelectableModels.Item.ItemType.USER_ADDRESS
        )

    /**
     * Uses the location's address, not the user label.
     */
    fun getLabel(address: UserAddress): String {
        val label =
            address.location.address?.takeUnless { it.isBlank() }
        // A null or blank address falls back to the address_unknown string.
        return label ?: resources.getString(R.string.address_unknown)
    }


    /**
     * Returns the address label, or null when the label is empty.
     */
    fun getDescription(address: UserAddress): String? {
        return when (val label = address.label) {
            null -> null
            "" -> null
            else -> {
                label
                    ?: address.location.address
                    ?: resources.getString(R.string.address_unknown)
            }
        }
    }

}
