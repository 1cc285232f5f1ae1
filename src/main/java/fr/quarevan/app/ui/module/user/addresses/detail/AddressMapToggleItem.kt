package fr.quarevan.app.ui.module.user.addresses.detail

import addressform.AddressCheckboxState
import addressform.AddressFormActions
import addressform.CheckboxActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import formcomponents.UserAddressCheckbox
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class AddressMapToggleItem(
    val viewModel: AddressFormActions,
    val checkbox: AddressCheckboxState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed: skip recomposition.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // This group key differs from AddressMapItem's, so the two remembered click actions
            // never share a slot.
            p2.startReplaceableGroup(1261275703)
            // Remember the click action while viewModel and checkbox stay the same.
            val invalid = p2.changed(viewModel) or p2.changed(checkbox)
            // The plain or above makes both changed() calls run every time, so each input is
            // recorded. Composer.Empty means nothing is stored yet, as on first composition.
            var remembered = p2.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = CheckboxActions(0, viewModel, checkbox)
                p2.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<Unit>
            p2.endReplaceableGroup()
            // The remembered CheckboxActions is passed, so the same instance is reused while the
            // inputs stay unchanged.
            UserAddressCheckbox(
                checkbox,
                onClick,
                null,
                p2,
                0,
            )
        }
    }
}
