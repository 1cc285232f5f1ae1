package poi

import app.city.City
import app.listing.Listing.PoiItem
import app.model.Poi.PoiType

internal sealed class PoiAction {
    data object Refresh : PoiAction()
    data object SetSelectingCity : PoiAction()
    data class SelectPoi(val poi: PoiItem) : PoiAction()
    /**
     * A null poiType is allowed.
     */
    data class LoadPoiForCity(val city: City, val poiType: PoiType?) : PoiAction()
}
