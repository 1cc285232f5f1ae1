/*
 * Lists the user inputs the address list screen sends to its view model: cell taps with their
 * transition view, refresh, back, and the start, cancel or confirmation of a deferred delete.
 */
package fr.quarevan.app.ui.module.user.addresses.list

import android.view.View

sealed class AddressListAction {
    data class HandleCellClick(
            val cell: AddressListItem.Cell,
            val sharedElementView: View
    ) : AddressListAction()

    data class InitiateDelete(val key: String) : AddressListAction()

    data object Back : AddressListAction()

    data object Refresh : AddressListAction()

    data object CancelDelete : AddressListAction()
    data object ConfirmDelete : AddressListAction()
}
