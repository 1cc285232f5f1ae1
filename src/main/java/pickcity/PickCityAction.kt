package pickcity

import poi.CityUiModel
import poi.PoiMode

/** What the user picks in the POI panel's city list and region menu. */
sealed class PickCityAction {
    data class CitySelected(val city: CityUiModel) : PickCityAction()
    data class RegionSelected(val mode: PoiMode, val region: Region) : PickCityAction()
}
