/*
 * Two callbacks picked by kind. Kind 0 shifts the recap fragment's bottom container vertically by
 * argument times a float. Any other kind renders the loaded order tracking content as a
 * composable.
 */
package dalritro

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import trackingui.OrderTrackingComposables

class ViewTranslationOrComposer(
    private val argument: Int,
    private val kind: Int,
    private val payload: Any?,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val floatValue = p2 as Float
                val source = payload as DalriTroFragment
                // Does nothing when the fragment has no view, so a late call after the view is
                // gone has no effect.
                if (source.view != null) {
                    val binding = source.binding
                    // Example: argument 200 and value 0.5 move the container down by 100 pixels.
                    binding.bottomContainer.setTranslationY(argument * floatValue)
                }
            }

            else -> {
                val currentState = p1 as Composer
                // Setting the lowest bit of argument before updateChangedFlags gives the changed
                // flags passed on to Content.
                val key = updateChangedFlags(argument or 1)
                OrderTrackingComposables.Content(payload as OrderTrackingUiState.Loaded, currentState, key)
            }
        }
    }
}
