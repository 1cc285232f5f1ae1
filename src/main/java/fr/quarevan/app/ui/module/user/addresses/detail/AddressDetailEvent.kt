/*
 * Lists every action the address detail screen can send, as a closed set, so a `when` over it must
 * cover each case. The objects carry no data. The data classes carry what their action needs: an
 * address, a field with its input, a checkbox state, a focus change, or the raw UiEvent from the
 * street number field.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.form.AddressField
import location.Address
import app.ui.dialog.UiEvent

sealed class AddressDetailEvent {
    data object SelectFromRecentAddresses : AddressDetailEvent()

    data class SetAddressEvent(val address: Address) : AddressDetailEvent()

    data class OnFieldInput(val field: AddressField.FormField, val input: String?) :
        AddressDetailEvent()

    data class ToggleUseAsHomeEvent(val isSelected: Boolean) : AddressDetailEvent()
    data class ToggleUseAsWorkEvent(val isSelected: Boolean) : AddressDetailEvent()
    data class StreetNumberEvent(val uiEvent: UiEvent) : AddressDetailEvent()

    data class FieldFocusChangedEvent(val isFocused: Boolean, val field: AddressField.FormField) :
        AddressDetailEvent()

    data object ValidateEvent : AddressDetailEvent()
    data object BackEvent : AddressDetailEvent()
    data object DeleteEvent : AddressDetailEvent()
    data object CancelDeletionEvent : AddressDetailEvent()
    data object ConfirmDeletionEvent : AddressDetailEvent()
}
