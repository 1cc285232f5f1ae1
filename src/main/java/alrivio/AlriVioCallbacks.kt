package alrivio

import app.address2.AddressUiModel
import app.form.AddressField

/** What the saved-address screen's controls call. */
class AlriVioCallbacks(
    val onBackNavigation: () -> Unit,
    val onToggleUseAsHome: (Boolean) -> Unit,
    val onToggleUseAsWork: (Boolean) -> Unit,
    val refreshAddress: () -> Unit,
    val onValidate: () -> Unit,
    val onFieldInput: (AddressField.FormField, String?) -> Unit,
    val onFieldFocusChanged: (AddressField.FormField, Boolean) -> Unit,
    val onAddressFieldChanged: (AddressField.FormField) -> Unit,
    val onBack: () -> Unit,
    val onCancelDeletion: () -> Unit,
    val onDeleteAddress: () -> Unit,
    val onConfirmDeletion: (Boolean) -> Unit,
    val navigateToMap: (Boolean) -> Unit,
    /** A suggestion of the address search was picked. */
    val onAddressSelected: (AddressUiModel) -> Unit = {},
    /** Opens the recent addresses. */
    val onSelectFromRecentAddresses: () -> Unit = {},
)
