/*
 * Renders one lazy list row as a user address checkbox whose click runs a SwitchAction built from
 * 0, the view model and the checkbox state. The action is cached in the composer's slot table
 * within its own replaceable group.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.alrivio.UserAddressCheckboxUiModel as AddressCheckboxState
import app.alrivio.AlriVioScreenActions as AddressFormActions
import app.alrivio.SwitchAction as CheckboxActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import formcomponents.UserAddressCheckbox
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressMapToggleItem(
    val viewModel: AddressFormActions,
    val checkbox: AddressCheckboxState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val p2 = currentComposer
        run {
            // Both changed calls always run, because or does not short-circuit, so each one
            // records its input for the next recomposition.
            p2.startReplaceableGroup(1261275703)
            // Remember the click action while viewModel and checkbox stay the same.
            val invalid = p2.changed(viewModel) or p2.changed(checkbox)
            var remembered = p2.rememberedValue()
            // The action is built on first composition, when the slot holds Composer.Empty, and
            // again only after viewModel or checkbox changes.
            if (invalid || remembered === Composer.Empty) {
                remembered = CheckboxActions(0, viewModel, checkbox)
                p2.updateRememberedValue(remembered)
            }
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
