package fr.quarevan.app.ui.module.address.recent

import app.address2.AddressUiModel

/** What the recent-addresses screen shows: the addresses last used, most recent first, or none. */
sealed class RecentAddressesState {
    data object Loading : RecentAddressesState()

    data class Addresses(val addresses: List<AddressUiModel>) : RecentAddressesState()

    data object Empty : RecentAddressesState()
}
