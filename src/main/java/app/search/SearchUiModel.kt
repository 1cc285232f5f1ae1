/*
 * Search panel state, hidden with no rows by default.
 */
package app.search

import app.address2.AddressUiModel

data class SearchUiModel(
    val isVisible: Boolean = false,
    val addresses: List<AddressUiModel> = emptyList()
)
