/*
 * Stores a newly emitted cart in the ui state and publishes the mapped ui model. It then sets at
 * most one card availability flag and starts a collection coroutine when the cart carries one
 * specific package offer code.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.Cart
import dalritro.RecapCollectLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles updates to [Cart] state.
 */
internal class StateUpdateLambda(
    private val viewModel: DalriTroViewModel,
) {
    suspend operator fun invoke(state: Cart) {
        viewModel.uiModel.update(
            viewModel.settingsViewModel.toUiModel(
                viewModel.uiState.copy(
                    cart = state,
                ).also {
                    viewModel.uiState = it
                }
            )
        )
        // Only one flag turns true per call, the file flag first and the pin flag on a later call;
        // neither change is pushed to uiModel here.
        if (!viewModel.uiState.isCardFileAvailable) {
            viewModel.uiState = viewModel.uiState.copy(isCardFileAvailable = true)
        } else if (!viewModel.uiState.isCardPinAvailable) {
            viewModel.uiState = viewModel.uiState.copy(isCardPinAvailable = true)
        }

        val packageOffer = state.packageOffer
        if (packageOffer?.code == "G7CLUBPREMIUM") {
            viewModel.viewModelScope.launch(
                block = RecapCollectLambda(viewModel),
            )
        }
    }
}
