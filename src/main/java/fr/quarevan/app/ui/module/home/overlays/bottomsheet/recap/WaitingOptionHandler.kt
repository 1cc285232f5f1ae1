/*
 * Applies a waiting option picked in its bottom sheet. It goes either to the cart being edited,
 * with an immediate recap refresh, or to the current cart through a coroutine launched on the view
 * model scope.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.BookingInfo as WaitingOption
import logging.LogTags
import app.compose.content.MappedLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles the selection from the waiting options bottom sheet.
 */
internal class WaitingOptionHandler(
    private val viewModel: DalriTroViewModel,
) {
    operator fun invoke(option: WaitingOption) {
        val state = viewModel.uiState
        when {
            // An editing cart takes priority, so while editing, the option never reaches the
            // current cart.
            state.editingCart != null -> {
                val recap = viewModel
                recap.updateState(
                    recap.uiState,
                    false,
                    MappedLambda(option, 1),
                )
                viewModel.refreshRecap()
            }
            else -> {
                val cart = state.cart
                if (cart != null) {
                    // Picking the option the cart already has only logs, and a missing cart drops
                    // the option silently.
                    if (cart.waitingOption == option) {
                        viewModel.logger.debugTagged(LogTags.tagOf(viewModel), "handleOnWaitingOptionResult : waiting option doesn't change")
                    } else {
                        viewModel.viewModelScope.launch(
                            block = RecapPointCoroutine(viewModel, cart, option),
                        )
                    }
                }
            }
        }
    }
}
