/*
 * Loads the waiting options for a POI type and, only when the call succeeds, opens the waiting
 * option sheet with them.
 */
package fr.quarevan.app.ui.module.booking.edit

import booking.edit.callbacks.SelectOrderWaitingOptionAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionArgs
import app.model.Poi
import waiting.GetWaitingOptions

internal class OpenWaitingOptionLambda(
    private val type: Poi.PoiType,
    private val viewModel: BrilaNoViewModel
) {

    suspend operator fun invoke() {
        // getOrNull turns a failed call into null, so on failure no sheet opens and nothing else
        // happens.
        viewModel.getWaitingOptions(GetWaitingOptions.Input(type)).getOrNull()
            ?.also { response ->
                val options = response.waitingOptions
                // The default selection prefers the edited booking info and falls back to the
                // booking's saved waiting option. Both can be absent, which leaves the default
                // null.
                val args = SelectOrderWaitingOptionArgs(
                    waitingOptions = options,
                    poiType = type,
                    defaultSelectedWaitingOption = viewModel.state.editedProperties.bookingInfo
                        ?: viewModel.state.booking?.waitingOption
                )
                viewModel.navigate(SelectOrderWaitingOptionAction(args), null)
            }
    }
}
