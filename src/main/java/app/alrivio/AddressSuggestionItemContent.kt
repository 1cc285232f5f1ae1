/*
 * Draws one address suggestion row for the lazy list index it is given. The row's highlight length
 * is taken from the address field's current text.
 */
package app.alrivio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.address2.AddressUiModel
import app.suggestion.AddressSuggestionRow

class AddressSuggestionItemContent(
    val addresses: List<AddressUiModel>,
    val fieldModel: UserAddressFieldUiModel,
    val focusManager: FocusManager,
    val actions: AlriVioScreenActions,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index must be below addresses.size; the caller passes that size as the item count,
        // so LazyListScope.items keeps the index in range.
        val address = addresses[p2]
        AddressSuggestionRow(
            suggestionText = address.title.toString(),
            textToHighlightLength = fieldModel.text.orEmpty().length,
        ) {
            // Focus is forcibly cleared before the chosen address is reported.
            focusManager.clearFocus(force = true)
            actions.onAddressSelected(address)
        }
    }
}
