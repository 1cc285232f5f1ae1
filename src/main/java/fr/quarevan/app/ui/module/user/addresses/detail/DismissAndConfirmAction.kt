package fr.quarevan.app.ui.module.user.addresses.detail

import addressform.AddressFormActions
import savedaddress.SavedAddress

class DismissAndConfirmAction(
    val sheetState: i0.j_2,
    val viewModel: AddressFormActions,
    val address: SavedAddress,
) : () -> Unit {
    override fun invoke() {
        // The address is fixed at construction, so every run selects that same saved address,
        // after sheetState.n(false).
        sheetState.n(false)
        viewModel.onAddressSelected(address)
    }
}
