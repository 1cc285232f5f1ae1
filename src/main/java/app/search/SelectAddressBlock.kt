package app.search

import app.address2.AddressUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * [selectAddress] as a coroutine body, for callers that launch it in the search view model's scope
 * themselves (the saved-address screen's dispatcher).
 */
@Suppress("FunctionName")
internal fun SelectAddressCoroutine(addressUiModel: AddressUiModel, viewModel: SearchViewModel): suspend CoroutineScope.() -> Unit =
    { selectAddress(addressUiModel, viewModel) }
