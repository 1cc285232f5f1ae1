/*
 * States of the POI screen: loading, city picking, an error or empty message, or a list of POIs.
 */
package poi

import app.listing.Listing.PoiItem

sealed class PoiUiState {
    data object Loading : PoiUiState()
    data object CitySelection : PoiUiState()
    data class Error(val errorMessage: String) : PoiUiState()
    data class Empty(val message: String) : PoiUiState()
    data class PoiSelection(val pois: ArrayList<PoiItem>) : PoiUiState()
}
