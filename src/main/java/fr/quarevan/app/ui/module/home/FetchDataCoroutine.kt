package fr.quarevan.app.ui.module.home

import app.model.FavoriteKey
import app.routing.GetAddressDetailsUseCase

/**
 * A failed lookup is dropped through getOrNull. deeplinkAddressResults changes only on success and
 * carries showError along.
 */
internal suspend fun HomeViewModel.fetchData(address: String, showError: Boolean) {
    getAddressDetailFromPrediction.execute(GetAddressDetailsUseCase.AddressDetailsParams(address))
        .getOrNull()
        ?.let {
            deeplinkAddressResults.value = HomeViewModel.CommandAddressResult(
                favoriteKey = FavoriteKey.SimpleAddress(
                    address = it.address,
                ),
                showError = showError,
            )
        }
}
