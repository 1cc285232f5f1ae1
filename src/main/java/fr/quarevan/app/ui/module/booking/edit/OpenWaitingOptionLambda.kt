package fr.quarevan.app.ui.module.booking.edit

import booking.edit.callbacks.SelectOrderWaitingOptionAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionArgs
import app.model.Poi
import waitingoption.GetWaitingOptionsUseCase

private class OpenWaitingOptionLambda(
    private val type: Poi.PoiType,
    private val viewModel: BrilaNoViewModel
) {

    suspend operator fun invoke() {
        // If fetching waiting options fails, nothing happens: there is no navigation and no error
        // state.
        viewModel.getWaitingOptionsUseCase(GetWaitingOptionsUseCase.WaitingOptionsRequest(type)).getOrNull()
            ?.also { response ->
                val options = response.options
                // Edited booking info takes precedence over the saved booking's, and both may be
                // null.
                val args = SelectOrderWaitingOptionArgs(
                    options = options,
                    poiType = type,
                    bookingInfo = viewModel.state.editedProperties.bookingInfo
                        ?: viewModel.state.booking?.bookingInfo
                )
                viewModel.navigate(SelectOrderWaitingOptionAction(args), null)
            }
    }
}
