package lj

import android.content.DialogInterface
import fr.quarevan.app.ui.module.user.addresses.list.AddressListAction
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment

/** The deletion dialog's confirm button: the address hidden by the swipe is deleted. */
class AddressDialogConfirmListener(private val fragment: FavoriteAddressesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = fragment.viewModel.handleAction(AddressListAction.ConfirmDelete)
}

/** The deletion dialog's cancel button: the address comes back to the list. */
class AddressDialogCancelListener(private val fragment: FavoriteAddressesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = fragment.viewModel.handleAction(AddressListAction.CancelDelete)
}
