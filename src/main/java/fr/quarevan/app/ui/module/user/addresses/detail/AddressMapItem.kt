/*
 * Renders one lazy list row as a user address checkbox whose click runs a ToggleCheckboxAction
 * built from the view model and the checkbox state. The action is held in the composer's slot
 * table, so the same instance is reused across recompositions.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.alrivio.UserAddressCheckboxUiModel as AddressCheckboxState
import app.alrivio.AlriVioScreenActions as AddressFormActions
import app.alrivio.ToggleFavoriteAction as ToggleCheckboxAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import formcomponents.UserAddressCheckbox
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressMapItem(
    val viewModel: AddressFormActions,
    val checkbox: AddressCheckboxState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val p2 = currentComposer
        run {
            // Both changed calls always run, because or does not short-circuit, so each one stores
            // its input for the next comparison.
            p2.startReplaceableGroup(1261265239)
            // Remember the click action while viewModel and checkbox stay the same.
            val invalid = p2.changed(viewModel) or p2.changed(checkbox)
            var remembered = p2.rememberedValue()
            // On first composition the slot holds Composer.Empty, so the action is built then;
            // after that it is rebuilt only when either input has changed.
            if (invalid || remembered === Composer.Empty) {
                remembered = ToggleCheckboxAction(viewModel, checkbox)
                p2.updateRememberedValue(remembered)
            }
            // The remembered value is stored untyped and is cast back to a no-argument action.
            val onClick = remembered as Function0<Unit>
            p2.endReplaceableGroup()
            UserAddressCheckbox(
                checkbox,
                onClick,
                null,
            )
        }
    }
}
