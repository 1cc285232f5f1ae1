package fr.quarevan.app.ui.module.user.addresses.list

import addresslist.AddressListResources
import app.model.UserAddress

/**
 * Maps domain UserAddress models to AddressListItem rows.
 * Includes mapping of custom names and labels.
 */
class AddressUiMapper(
        val resources: AddressListResources
) {
    companion object {
        /**
         * Returns the address's custom name when it is set, not blank and differs from its label;
         * otherwise returns the fallback.
         */
        internal fun resolveDisplayName(address: UserAddress, fallback: String): String {
            val custom = address.label
            // A blank custom name, or one equal to the label, gives the fallback, so the title
            // never repeats the subtitle.
            val unlabeled = custom?.takeIf { it != address.details.label && it.isNotBlank() }
            return unlabeled ?: fallback
        }
    }


    /**
     * Only account addresses become rows. The title falls back to accountLabel and the subtitle to
     * defaultLabel when the label is null.
     */
    fun mapToCells(addresses: List<UserAddress>): List<AddressListItem.Cell.AccountItem> {
        return addresses
                .filter { it.isAccount() }
                .map { address ->
                    val label = address.details.label ?: resources.defaultLabel
                    val title = resolveDisplayName(address, resources.accountLabel)
                    AddressListItem.Cell.AccountItem(address.key, title, label)
                }
    }
}
