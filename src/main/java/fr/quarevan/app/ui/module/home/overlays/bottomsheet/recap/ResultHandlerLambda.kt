/*
 * Clears the view model state, then updates it from the fetched vehicles response through a
 * RecapDateDialogHandler.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.cart.FetchVehiclesUseCase
import dalritro.RecapDateDialogHandler

/**
 * Handles the result of [FetchVehiclesUseCase].
 */
internal class ResultHandlerLambda(
    private val viewModel: DalriTroViewModel,
) {
    suspend operator fun invoke(response: FetchVehiclesUseCase.Response) {
        val retryDelay = DalriTroViewModel.DELAY
        // Clearing comes first so the handler is applied to the uiState read after the clear.
        viewModel.clearState()

        viewModel.updateState(
            viewModel.uiState,
            true,
            RecapDateDialogHandler(response, 0)
        )
    }
}
