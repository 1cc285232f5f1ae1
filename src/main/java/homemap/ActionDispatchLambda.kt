/*
 * Routes one callback value by kind, reading target and source through casts, so a mismatched kind
 * and argument type throws ClassCastException. Kind 0 wraps the response and coordinates in a
 * ViewModelFactoryLambda transform and applies it through MapViewModel's updateState with UI
 * notification, returning Unit. The other branch returns the tip view model built from the
 * fragment's args.
 */
package homemap

import androidx.lifecycle.SavedStateHandle
import domain.G7ConnectEnabledUseCase
import fr.quarevan.app.ui.module.tip.TipFragment
import fr.quarevan.app.ui.module.tip.TipNavArgs
import fr.quarevan.app.ui.module.tip.TipViewModel
import app.model.Coordinates

// Shared callback: kind 0 stores a G7 Connect response, any other kind creates the tip view model.
class ActionDispatchLambda(val kind: Int, val target: Any?, val source: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val response = value as G7ConnectEnabledUseCase.Response?
            val viewModel = target as MapViewModel
            @Suppress("UNCHECKED_CAST")
            val block = ViewModelFactoryLambda(0, response, source as Coordinates?) as (MapViewModel.State) -> MapViewModel.State
            with(viewModel) {
                state.updateState(true, block)
            }
            Unit
        }

        else -> {
            // The handle is only cast as a type check and is not passed on to create.
            value as SavedStateHandle
            val args = (source as TipFragment).args.value as TipNavArgs
            (target as TipViewModel.Factory).create(args)
        }
    }
}
