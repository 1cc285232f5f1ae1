/*
 * Renders one lazy list row holding the comment text field of the address form, wired like the
 * street row. The field state, the view model's input and focus callbacks and the focus requester
 * all go to AddressDetailForm.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import androidx.compose.foundation.text.KeyboardOptions
import app.alrivio.UserAddressFieldUiModel as AddressFieldState
import app.alrivio.AlriVioScreenActions as AddressFormActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.form.AddressField
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressInfoItem(
    val args: AlriVioViewModel.Callbacks,
    val navigator: FocusRequester,
    val viewModel: AddressFormActions,
    val address: AddressFieldState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        run {
            // Here the label comes from the callbacks' address value instead of label; the
            // keyboard is plain text with a Next action, and the LazyItemScope is unused.
            AddressDetailForm(
                address,
                viewModel.onFieldInput,
                viewModel.onFieldFocusChanged,
                navigator,
                AddressField.FormField.Text.Comment,
                args.address,
                KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                Modifier,
            )
        }
    }
}
