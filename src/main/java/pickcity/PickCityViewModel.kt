package pickcity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.CityRepository
import app.service.UserAuthRepository
import data.flow.collectContent
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import header.PickCityCellUiModel
import kotlinx.coroutines.launch
import poi.CityUiModel
import poi.PoiAction

/**
 * The POI panel's city and region choice: Paris loads Paris's POIs, the partners' cities open the
 * city list, and a city loads that partner city's POIs. The POI panel hands [poiActions] on to its
 * POI view model.
 *
 * The city list is the main city of each partner the user's account stores
 * ([CityRepository.updateCity], the same partners the POI search filters a city's POIs by), in
 * alphabetical order under a header per initial.
 */
class PickCityViewModel(
    private val partnerRepository: CityRepository,
    private val userRepository: UserAuthRepository,
) : ViewModel() {

    private val mutablePoiActions = MutableLiveData<PoiAction>()
    val poiActions: LiveData<PoiAction> = mutablePoiActions

    private val mutableCities = MutableLiveData<List<PickCityCellUiModel>>(emptyList())
    val cities: LiveData<List<PickCityCellUiModel>> = mutableCities

    fun onCityAction(action: PickCityAction) {
        mutablePoiActions.value = when (action) {
            is PickCityAction.CitySelected -> PoiAction.LoadPoiForCity(PoiSelection.Partner(action.city.cityId), null)
            is PickCityAction.RegionSelected -> when (action.region) {
                Region.PARIS -> PoiAction.LoadPoiForCity(PoiSelection.Paris, null)
                Region.PARTNER_CITIES -> PoiAction.SetSelectingCity.also { loadCities() }
            }
        }
    }

    private fun loadCities() {
        viewModelScope.launch {
            val user = userRepository.userStateFlow().collectContent() ?: return@launch
            val cities = partnerRepository.updateCity(user).mapNotNull { partner ->
                val cityId = partner.mainCityId ?: return@mapNotNull null
                val name = partner.cities.firstOrNull { it.id == cityId }?.name ?: partner.name ?: cityId
                CityUiModel(cityId, name, partner.name)
            }.distinctBy { it.cityId }.sortedBy { it.name }
            mutableCities.value = cities.groupBy { it.name.first().uppercaseChar() }.flatMap { (initial, group) ->
                listOf(PickCityCellUiModel.Header(initial.toString())) + group.map { PickCityCellUiModel.City(it) }
            }
        }
    }

    fun interface Factory {
        fun create(navArgs: SearchAddressNavArgs): PickCityViewModel
    }
}
