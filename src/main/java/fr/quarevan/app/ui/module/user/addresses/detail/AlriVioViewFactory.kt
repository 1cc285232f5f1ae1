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
import androidx.compose.material3.Scaffold
import androidx.annotation.StringRes
import androidx.compose.runtime.currentComposer
import app.alrivio.AlriVioScreenActions
import app.ui.dialog.UiEvent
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
 * The saved-address screen: the fragment's callbacks as the page's actions (AlriVioScreenActions),
 * drawn in a scaffold whose content is AddressDetailScreen.
 */
@Composable
internal fun AlriVioViewFactory(
    callbacks: AlriVioCallbacks,
    screenState: AddressDetailScreen.ScreenState,
    userAddress: UserAddressUiModel,
    actions: SearchUiModel?,
) {
    val screenActions = remember(callbacks) {
        AlriVioScreenActions(
            onBackNavigation = callbacks.onBack,
            onToggleUseAsHome = callbacks.onToggleUseAsHome,
            onToggleUseAsWork = callbacks.onToggleUseAsWork,
            onSelectFromRecentAddresses = callbacks.onSelectFromRecentAddresses,
            onValidate = callbacks.onValidate,
            onFieldInput = callbacks.onFieldInput,
            onFieldFocusChanged = { focused, field -> callbacks.onFieldFocusChanged(field, focused) },
            onAddressSelected = callbacks.onAddressSelected,
            onDelete = callbacks.onDeleteAddress,
            onConfirmDeletion = { callbacks.onConfirmDeletion(true) },
            onCancelDeletion = callbacks.onCancelDeletion,
        )
    }
    Scaffold { padding ->
        AddressDetailScreen(userAddress, actions ?: SearchUiModel(), screenState, screenActions).invoke(padding, currentComposer, 0)
    }
}

/**
 * The page: its title, the label, address and comment fields, the home and work choices, validate
 * and delete, and the deletion's confirmation (AddressStatusContent).
 */
@Composable
internal fun AddressDetailContent(
    modifier: Modifier?,
    screenState: AddressDetailScreen.ScreenState,
    viewModel: UserAddressUiModel,
    dialogState: AlriVioScreenActions,
    callbacks: SearchUiModel,
) {
    Column(
        (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AddressDetailHeader(viewModel, dialogState.onBackNavigation)
        AddressDetailSection(null, screenState, viewModel, dialogState, callbacks)
        Button(
            onClick = dialogState.onValidate,
            enabled = viewModel.canValidate && !screenState.isSaving,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.address_detail_validate)) }
        if (viewModel.canDelete) {
            TextButton(onClick = dialogState.onDelete, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.address_detail_delete))
            }
        }
    }
    AddressStatusContent(viewModel, dialogState).invoke(currentComposer, 0)
}

/**
 * The page's fields: the label (with the message of a refused label), the address with the
 * search's suggestions and the recent addresses, the comment, and the home and work choices.
 */
@Composable
internal fun AddressDetailSection(
    modifier: Modifier?,
    screenState: AddressDetailScreen.ScreenState,
    viewModel: UserAddressUiModel,
    dialogState: AlriVioScreenActions,
    callbacks: SearchUiModel,
) {
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        viewModel.label?.let { AlriVioTextField(it, AddressField.FormField.Text.Label, dialogState, screenState.errorMessage) }
        viewModel.address?.let { AlriVioTextField(it, AddressField.FormField.Text.Street, dialogState, null) }
        callbacks.takeIf { it.isVisible }?.addresses?.forEach { suggestion ->
            Text(suggestion.title.toString(), Modifier.fillMaxWidth().clickable { dialogState.onAddressSelected(suggestion) }.padding(8.dp))
        }
        viewModel.address?.let {
            TextButton(onClick = dialogState.onSelectFromRecentAddresses) { Text(stringResource(R.string.recent_addresses_title)) }
        }
        viewModel.comment?.let { AlriVioTextField(it, AddressField.FormField.Text.Comment, dialogState, null) }
        viewModel.useAsHome?.let { AlriVioCheckbox(it, dialogState.onToggleUseAsHome) }
        viewModel.useAsWork?.let { AlriVioCheckbox(it, dialogState.onToggleUseAsWork) }
    }
}

/** The deletion's confirmation, titled [titleRes], while [uiState] asks for it. */
@Composable
internal fun AddressDetailDialog(
    @StringRes titleRes: Int,
    uiState: UserAddressUiModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val dialog = uiState.dialog as? UserAddressUiModel.Dialog.ConfirmDeletion ?: return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(titleRes)) },
        text = { Text(dialog.message) },
        confirmButton = { AddressDetailActions(dialog, onConfirm, onDismiss, Modifier, {}, {}) },
    )
}

/**
 * The buttons of the screen's [listener] dialog: a deletion's confirmation calls [onCancel] or
 * [onConfirm]; a street-number question answers [onChangeFirst] (the number chosen) or
 * [onChangeSecond] (skipped) with the dialog's event (this screen asks none: the address comes
 * whole from the search).
 */
@Composable
internal fun AddressDetailActions(
    listener: UserAddressUiModel.Dialog,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
    onChangeFirst: (UiEvent) -> Unit,
    onChangeSecond: (UiEvent) -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.End) {
        when (listener) {
            is UserAddressUiModel.Dialog.ConfirmDeletion -> {
                TextButton(onClick = onCancel) { Text(stringResource(listener.cancelText)) }
                TextButton(onClick = onConfirm) { Text(stringResource(listener.confirmText)) }
            }
            is UserAddressUiModel.Dialog.StreetNumber -> Unit
        }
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
    actions: AlriVioScreenActions,
    error: String?,
) {
    AddressDetailForm(
        model,
        actions.onFieldInput,
        actions.onFieldFocusChanged,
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

/** The deletion's confirmation under the name its restart lambda (app.alrivio.AddressDetailContentWrapper) calls. */
@Composable
internal fun AddressDetailContentWrapper(
    @StringRes titleRes: Int,
    uiState: UserAddressUiModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = AddressDetailDialog(titleRes, uiState, onDismiss, onConfirm)
