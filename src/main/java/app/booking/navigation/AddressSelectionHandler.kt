package app.booking.navigation

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment
import maininfo.Address
import alertdialog.AlertDialogBuilder

class AddressSelectionHandler(
    val fragment: BookingDetailFragment,
) : (Address, Boolean) -> Unit {

    override fun invoke(addressUiModel: Address, shouldOpenEditor: Boolean) {
        // When an editor is requested, a confirmation dialog is shown and the early return skips
        // AddAlriVio, so that event is only sent without an editor.
        if (shouldOpenEditor) {
            val dialog = ShowEditConfirmDialog(
                text = fragment.getString(2132017887, addressUiModel.label),
                address = addressUiModel,
                fragment = fragment,
            )
            dialog(AlertDialogBuilder(fragment.requireContext()))
            return
        }
        fragment.viewModel.onEvent(BookingDetailEvent.AddAlriVio(addressUiModel))
    }
}
