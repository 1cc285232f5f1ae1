package fr.quarevan.app.ui.module.user.addresses.detail

import form.AddressField
import geo.Address
import app.ui.dialog.UiEvent

/**
 * Every user action on the address detail screen; being sealed, a `when` over it must handle each
 * case.
 */
sealed class AddressDetailEvent {
    data object SelectFromRecentAddresses : AddressDetailEvent()

    data class SetAddress(val address: Address) : AddressDetailEvent()

    /**
     * The input may be null, so handlers must accept a missing value.
     */
    data class OnFieldInput(val field: AddressField.FormField, val input: String?) :
        AddressDetailEvent()

    data class ToggleUseAsHome(val isSelected: Boolean) : AddressDetailEvent()
    data class ToggleUseAsWork(val isSelected: Boolean) : AddressDetailEvent()
    data class OnStreetNumber(val uiEvent: UiEvent) : AddressDetailEvent()

    data class OnFieldFocusChanged(val isFocused: Boolean, val field: AddressField.FormField) :
        AddressDetailEvent()

    data object Validate : AddressDetailEvent()
    data object Back : AddressDetailEvent()
    data object Delete : AddressDetailEvent()
    data object CancelDeletion : AddressDetailEvent()
    data object ConfirmDeletion : AddressDetailEvent()
}
