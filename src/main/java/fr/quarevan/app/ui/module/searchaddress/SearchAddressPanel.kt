package fr.quarevan.app.ui.module.searchaddress

import app.searchaddress.di.SearchMode
import poi.PoiMode

/**
 * What the search shows under its field: the completion of the typed query ([None]: no tab), the
 * user's addresses ([SuggestionsPanel]) or the POIs of one category ([PoiPanel]).
 */
sealed class SearchAddressPanel {
    data object None : SearchAddressPanel()
    data class SuggestionsPanel(val searchMode: SearchMode) : SearchAddressPanel()
    data class PoiPanel(val poiMode: PoiMode) : SearchAddressPanel()
}
