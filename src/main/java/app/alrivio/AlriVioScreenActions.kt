/*
 * Gathers every callback the address screen raises into one value object. Each callback defaults
 * to a no-op, so callers set only the handlers they use. Field input and focus changes default to
 * IgnoreFieldInput and IgnoreFocusChange, which discard their arguments.
 */
package app.alrivio

import app.address2.AddressUiModel
import app.form.AddressField
import app.ui.dialog.UiEvent

data class AlriVioScreenActions(
    val onBackNavigation: () -> Unit = {},
    @JvmField val onToggleUseAsHome: (Boolean) -> Unit = {},
    @JvmField val onToggleUseAsWork: (Boolean) -> Unit = {},
    val onSelectFromRecentAddresses: () -> Unit = {},
    val onValidate: () -> Unit = {},
    val onFieldInput: (AddressField.FormField, String) -> Unit = IgnoreFieldInput(),
    val onFieldFocusChanged: (Boolean, AddressField.FormField) -> Unit = IgnoreFocusChange(),
    val onAddressSelected: (AddressUiModel) -> Unit = {},
    val onDelete: () -> Unit = {},
    val onConfirmDeletion: () -> Unit = {},
    val onCancelDeletion: () -> Unit = { },
    val onSelectedStreetNumber: (UiEvent) -> Unit = {},
    val onSkippedStreetNumber: (UiEvent) -> Unit = {},
)
