package fr.quarevan.app.ui.module.user.addresses.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import design.FieldStyle
import alrivio.AlriVioCallbacks
import app.alrivio.UserAddressFieldUiModel
import ordertracking.ui.FieldModifier

/** List item content showing the editable label field of the address. */
internal fun listItemLambda(
    screenState: AlriVioViewModel.ScreenState,
    modifier: FieldModifier,
    callbacks: AlriVioCallbacks,
    field: UserAddressFieldUiModel,
): @Composable LazyItemScope.() -> Unit = {
    AlriVioField(
        field,
        callbacks.onFieldInput,
        callbacks.onFieldFocusChanged,
        modifier,
        FieldStyle.Input.Text.Default,
        screenState.label,
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
    )
}
