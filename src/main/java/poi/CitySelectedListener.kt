package poi

import pickcity.PickCityAction

/** Forwards a city chosen in the city picker to the city view model. */
class CitySelectedListener(private val fragment: PoiFragment) : (CityUiModel) -> Unit {
    override fun invoke(city: CityUiModel) {
        // Passes the chosen city on unchanged.
        fragment.cityViewModel.onCityAction(PickCityAction.CitySelected(city))
    }
}
