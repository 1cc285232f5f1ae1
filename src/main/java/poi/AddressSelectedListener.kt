package poi

import app.listing.Listing.PoiItem

/** Forwards a POI (address) chosen in the list to the POI view model. */
class AddressSelectedListener(private val fragment: PoiFragment) : (PoiItem) -> Unit {
    override fun invoke(address: PoiItem) {
        // SelectPoi makes the view model emit a result holding this POI's id.
        fragment.poiViewModel.onAction(PoiAction.SelectPoi(address))
    }
}
