package pickcity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import poi.PoiAction

/**
 * The POI panel's city and region choice: Paris loads Paris's POIs, the partners' cities open the
 * city list, and a city loads that partner city's POIs. The POI panel hands [poiActions] on to its
 * POI view model.
 */
class PickCityViewModel : ViewModel() {

    private val mutablePoiActions = MutableLiveData<PoiAction>()
    val poiActions: LiveData<PoiAction> = mutablePoiActions

    fun onCityAction(action: PickCityAction) {
        mutablePoiActions.value = when (action) {
            is PickCityAction.CitySelected -> PoiAction.LoadPoiForCity(PoiSelection.Partner(action.city.cityId), null)
            is PickCityAction.RegionSelected -> when (action.region) {
                Region.PARIS -> PoiAction.LoadPoiForCity(PoiSelection.Paris, null)
                Region.PARTNER_CITIES -> PoiAction.SetSelectingCity
            }
        }
    }
}
