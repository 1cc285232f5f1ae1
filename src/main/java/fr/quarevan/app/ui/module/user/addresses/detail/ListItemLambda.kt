package fr.quarevan.app.ui.module.user.addresses.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.alrivio.AlriVioScreenActions as AlriVioCallbacks
import app.form.AddressField
import app.alrivio.UserAddressFieldUiModel

/** List item content showing the editable label field of the address. */
internal fun listItemLambda(
    screenState: AlriVioViewModel.Callbacks,
    modifier: FocusRequester,
    callbacks: AlriVioCallbacks,
    field: UserAddressFieldUiModel,
): @Composable LazyItemScope.() -> Unit = {
    AddressDetailForm(
        field,
        callbacks.onFieldInput,
        callbacks.onFieldFocusChanged,
        modifier,
        AddressField.FormField.Text.Label,
        screenState.label,
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        Modifier,
    )
}
