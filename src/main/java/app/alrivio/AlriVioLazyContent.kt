/*
 * Builds the lazy list for an address detail screen from a UserAddressUiModel. Each optional
 * section adds an item only when its state is non-null, and the sections always appear in the same
 * order. Suggestions go directly under the address header: first a heading item, then one row per
 * suggested address, and only while the suggestion model is visible. A spacer item is always added
 * between the useRecent section and the comment section. The same callbacks, focus requester and
 * actions are passed to every item that needs them.
 */
package app.alrivio

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.search.SearchUiModel
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailHeaderItem
import fr.quarevan.app.ui.module.user.addresses.detail.AddressInfoItem
import fr.quarevan.app.ui.module.user.addresses.detail.AddressActionsItem
import fr.quarevan.app.ui.module.user.addresses.detail.AddressSpacerItem
import fr.quarevan.app.ui.module.user.addresses.detail.AddressMapItem
import fr.quarevan.app.ui.module.user.addresses.detail.AddressMapToggleItem
import fr.quarevan.app.ui.module.user.addresses.detail.listItemLambda
import fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel as AddressDetailViewModel

internal class AlriVioLazyContent(
    val state: UserAddressUiModel,
    val actions: AlriVioScreenActions,
    val addressCallbacks: AddressDetailViewModel.Callbacks,
    val focusRequester: FocusRequester,
    val addressSuggestions: SearchUiModel,
    val focusManager: FocusManager,
    val modifier: Modifier,
) : (LazyListScope) -> Unit {
    @Suppress("LongMethod")
    override fun invoke(p1: LazyListScope) {
        if (state.label != null) {
            p1.item(content = listItemLambda(addressCallbacks, focusRequester, actions, state.label))
        }
        if (state.address != null) {
            p1.item(content = AddressDetailHeaderItem(addressCallbacks, focusRequester, actions, state.address))
            // Suggestions sit inside the address check. They never appear when the state has no
            // address field, even if the suggestion model is visible.
            if (addressSuggestions.isVisible) {
                p1.item(content = AlriVioComposables.itemContent)
                // Because key is null, items are keyed by position. The contentType lambda always
                // returns null, so every suggestion row shares one content type. For example, with
                // three suggestions the list gets indexes 0 to 2, all with type null.
                p1.items(
                    count = addressSuggestions.addresses.size,
                    key = null,
                    contentType = { index -> NullValueFunction.nullFunction(addressSuggestions.addresses[index]) },
                    itemContent = AddressSuggestionItemContent(
                        addresses = addressSuggestions.addresses,
                        fieldModel = state.address,
                        focusManager = focusManager,
                        actions = actions
                    ),
                )
            }
        }
        if (state.useRecent != null) {
            p1.item(content = AddressActionsItem(state.useRecent, actions))
        }
        p1.item(content = AddressSpacerItem(modifier))
        if (state.comment != null) {
            p1.item(content = AddressInfoItem(addressCallbacks, focusRequester, actions, state.comment))
        }
        if (state.useAsHome != null) {
            p1.item(content = AddressMapItem(actions, state.useAsHome))
        }
        if (state.useAsWork != null) {
            p1.item(content = AddressMapToggleItem(actions, state.useAsWork))
        }
    }
}
