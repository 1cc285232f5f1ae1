package fr.quarevan.app.ui.module.user.addresses.detail

import addressform.AddressActionsState
import addressform.AddressFormActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import formcomponents.AddressActionsRow
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressActionsItem(
    val state: AddressActionsState,
    val viewModel: AddressFormActions,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed: skip recomposition.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Only onValidateClick is passed from the view model. The trailing 0 gives no changed
            // flags, so the row compares its inputs itself.
            AddressActionsRow(
                state,
                viewModel.onValidateClick,
                null,
                p2,
                0,
            )
        }
    }
}
