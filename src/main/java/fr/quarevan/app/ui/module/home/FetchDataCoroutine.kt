package fr.quarevan.app.ui.module.home

import app.model.FavoriteKey
import app.routing.GetAddressDetailsUseCase

/**
 * A failed lookup is dropped through getOrNull (showError is not read). deeplinkAddressResults
 * changes only on success, with the address as the pickup.
 */
internal suspend fun HomeViewModel.fetchData(address: String, showError: Boolean) {
    getAddressDetailFromPrediction.execute(GetAddressDetailsUseCase.AddressDetailsParams(address))
        .getOrNull()
        ?.let {
            deeplinkAddressResults.value = HomeViewModel.CommandDeeplinkAddressResult(
                address = FavoriteKey.SimpleAddress(
                    address = it.address,
                ),
                isDropOff = false,
            )
        }
}
