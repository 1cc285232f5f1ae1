package poi

import address.AddressSuggestion

/** Forwards a POI (address) chosen in the list to the POI view model. */
class AddressSelectedListener(private val fragment: PoiFragment) : (AddressSuggestion.Address) -> Unit {
    override fun invoke(address: AddressSuggestion.Address) {
        // SelectPoi makes the view model emit a result holding this POI's id.
        fragment.poiViewModel.onAction(PoiAction.SelectPoi(address))
    }
}
