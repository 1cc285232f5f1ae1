package dalritro

import androidx.lifecycle.viewModelScope
import components.SelectionParams
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.launch
import app.model.Cart
import app.model.Option

// kind 0 starts the cart update on the recap view model; any other kind notifies the selection callback.
class RecapEventForwarder(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // value must be a Cart and target the recap view model, or the casts throw
                // ClassCastException.
                val cart = value as Cart
                val viewModel = target as DalriTroViewModel
                // Runs in viewModelScope, so it is cancelled with the view model; this call
                // returns before it finishes.
                viewModel.viewModelScope.launch(block = RecapTripUpdateLambda(viewModel, cart, null))
            }

            else -> {
                val option = value as Option
                (target as SelectionParams).onSelected(option)
            }
        }
        return Unit
    }
}
