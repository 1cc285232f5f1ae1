package fr.quarevan.app.ui.module.user.addresses.detail

import app.alrivio.AlriVioScreenActions as AddressFormActions
import app.address2.AddressUiModel as SavedAddress
import androidx.compose.ui.focus.FocusManager

class DismissAndConfirmAction(
    val sheetState: FocusManager,
    val viewModel: AddressFormActions,
    val address: SavedAddress,
) : () -> Unit {
    override fun invoke() {
        // The address is fixed at construction, so every run selects that same saved address,
        // after the focus is cleared (not forced).
        sheetState.clearFocus(false)
        viewModel.onAddressSelected(address)
    }
}
