/*
 * Actions a POI screen may send: refresh, start city picking, pick a POI, or load a city's POIs
 * with an optional type.
 */
package poi

import pickcity.PoiSelection
import app.listing.Listing.PoiItem
import app.model.Poi.PoiType

sealed class PoiAction {
    data object Refresh : PoiAction()
    data object SetSelectingCity : PoiAction()
    data class SelectPoi(val poi: PoiItem) : PoiAction()
    data class LoadPoiForCity(val city: PoiSelection, val poiType: PoiType?) : PoiAction()
}
