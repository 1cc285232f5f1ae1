package fr.quarevan.app.ui.module.user.addresses.detail

import app.alrivio.UserAddressActionUiModel as AddressActionsState
import app.alrivio.AlriVioScreenActions as AddressFormActions
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import formcomponents.AddressActionsRow
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressActionsItem(
    val state: AddressActionsState,
    val viewModel: AddressFormActions,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        run {
            // Only onSelectFromRecentAddresses is passed from the view model. The trailing 0 gives no changed
            // flags, so the row compares its inputs itself.
            AddressActionsRow(
                state,
                viewModel.onSelectFromRecentAddresses,
                null,
            )
        }
    }
}
