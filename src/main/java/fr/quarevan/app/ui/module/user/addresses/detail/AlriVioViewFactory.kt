@file:JvmName("AddressDetailComposables")

package fr.quarevan.app.ui.module.user.addresses.detail

import alrivio.AlriVioCallbacks
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alrivio.UserAddressCheckboxUiModel
import app.alrivio.UserAddressFieldUiModel
import app.form.AddressField
import app.search.SearchUiModel
import fr.quarevan.app.R

/**
 * The saved-address screen: its title, the label, address and comment fields, the home and work
 * choices, validate and delete, and the deletion's confirmation.
 */
@Composable
internal fun AlriVioViewFactory(
    callbacks: AlriVioCallbacks,
    screenState: AlriVioViewModel.ScreenState,
    userAddress: UserAddressUiModel,
    actions: SearchUiModel?,
) {
    if (userAddress.isLoading) {
        CircularProgressIndicator(Modifier.padding(24.dp))
        return
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AddressDetailHeader(userAddress, callbacks.onBack)
        userAddress.label?.let { AlriVioTextField(it, AddressField.FormField.Text.Label, callbacks, screenState.errorMessage) }
        userAddress.address?.let { AlriVioTextField(it, AddressField.FormField.Text.Street, callbacks, null) }
        actions?.takeIf { it.isVisible }?.addresses?.forEach { suggestion ->
            Text(suggestion.title.toString(), Modifier.fillMaxWidth().clickable { callbacks.onAddressSelected(suggestion) }.padding(8.dp))
        }
        userAddress.address?.let {
            TextButton(onClick = callbacks.onSelectFromRecentAddresses) { Text(stringResource(R.string.recent_addresses_title)) }
        }
        userAddress.comment?.let { AlriVioTextField(it, AddressField.FormField.Text.Comment, callbacks, null) }
        userAddress.useAsHome?.let { AlriVioCheckbox(it, callbacks.onToggleUseAsHome) }
        userAddress.useAsWork?.let { AlriVioCheckbox(it, callbacks.onToggleUseAsWork) }
        Button(
            onClick = callbacks.onValidate,
            enabled = userAddress.canValidate && !screenState.isSaving,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.address_detail_validate)) }
        if (userAddress.canDelete) {
            TextButton(onClick = callbacks.onDeleteAddress, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.address_detail_delete))
            }
        }
    }
    when (val dialog = userAddress.dialog) {
        is UserAddressUiModel.Dialog.ConfirmDeletion -> AlertDialog(
            onDismissRequest = callbacks.onCancelDeletion,
            text = { Text(dialog.message) },
            confirmButton = { TextButton(onClick = { callbacks.onConfirmDeletion(true) }) { Text(stringResource(dialog.confirmText)) } },
            dismissButton = { TextButton(onClick = callbacks.onCancelDeletion) { Text(stringResource(dialog.cancelText)) } },
        )
        else -> Unit
    }
}

/** The screen's back button and title. */
@Composable
internal fun AddressDetailHeader(userAddress: UserAddressUiModel, onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.address_detail_back)) }
        userAddress.titleRes?.let { Text(stringResource(it), style = MaterialTheme.typography.titleLarge) }
    }
}

/** One field of the form; [error] shows under it. */
@Composable
private fun AlriVioTextField(
    model: UserAddressFieldUiModel,
    field: AddressField.FormField,
    callbacks: AlriVioCallbacks,
    error: String?,
) {
    AddressDetailForm(
        model,
        callbacks.onFieldInput,
        { focused, target -> callbacks.onFieldFocusChanged(target, focused) },
        remember { FocusRequester() },
        field,
        model.label,
        KeyboardOptions.Default,
        Modifier.fillMaxWidth(),
    )
    if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
}

/** The text field of [field]: its [label] over the text of [state], cut at its length; focus changes go to [onFocusChanged]. */
@Composable
fun AddressDetailForm(
    state: UserAddressFieldUiModel,
    onFieldChanged: (AddressField.FormField, String) -> Unit,
    onFocusChanged: (Boolean, AddressField.FormField) -> Unit,
    focusRequester: FocusRequester,
    field: AddressField.FormField,
    label: String,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier,
) {
    OutlinedTextField(
        value = state.text.orEmpty(),
        onValueChange = { value ->
            val max = state.maxCharCount
            onFieldChanged(field, if (max != null) value.take(max) else value)
        },
        label = { Text(label) },
        placeholder = { Text(state.hint) },
        enabled = state.isEditable,
        keyboardOptions = keyboardOptions,
        modifier = modifier.focusRequester(focusRequester).onFocusChanged { onFocusChanged(it.isFocused, field) },
    )
}

@Composable
private fun AlriVioCheckbox(model: UserAddressCheckboxUiModel, onToggle: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = model.isSelected, onCheckedChange = onToggle)
        Text(model.text)
    }
}
