package poi

import pickcity.PickCityAction
import pickcity.Region

/** Forwards a region chosen in the popup menu to the city view model. */
class RegionSelectedListener(private val fragment: PoiFragment) : (Region) -> Unit {
    override fun invoke(region: Region) {
        // The fragment's mode travels with the region.
        fragment.cityViewModel.onCityAction(PickCityAction.RegionSelected(fragment.mode, region))
    }
}
