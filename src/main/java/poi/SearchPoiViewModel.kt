/*
 * Turns POI actions into UI state: a None selection shows a mode-specific empty message, and any
 * other selection builds a search request from the mode, the selection and an optional POI type,
 * then maps the result to a state. States are published through uiState, which skips a value equal
 * to the previous one, while a picked POI is published through events as a PanelPoiResult.
 * loadPois records the selection in selectedPoi so that Refresh can repeat the last search.
 * Instances come from the assisted Factory, which is called with the POI fragment's mode and
 * navigation arguments.
 */
package poi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import event.AddressListEvent
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import app.model.FavoriteKey
import app.model.Poi
import pickcity.PoiSelection
import app.di.providers2.PartnerPoiSearchUseCase

class SearchPoiViewModel @AssistedInject constructor(
    logger: Logger,
    @Assisted private val mode: PoiMode,
    @Assisted navArs: SearchAddressNavArgs,
    private val uiMapper: PoiResourceMapper,
    private val getPois: PartnerPoiSearchUseCase
) : BaseViewModel<PoiAction, AddressListEvent>(logger) {

    /**
     * Read once at construction, while its coordinates are read again on each load.
     */
    private val locationContext = navArs.locationContext

    private val mutableUiState = MutableLiveData<PoiUiState>()
    val uiState = mutableUiState.distinctUntilChanged()

    private val mutableEvents = MutableLiveData<PanelPoiResult>()
    val events = mutableEvents

    /**
     * Set by every loadPois call, including a null selection, and reused by Refresh.
     */
    var selectedPoi: PoiSelection? = null

    fun onAction(action: PoiAction) {
        when (action) {
            is PoiAction.LoadPoiForCity ->
                loadPois(action.city, action.poiType)
            is PoiAction.SelectPoi ->
                mutableEvents.value = PanelPoiResult(
                    FavoriteKey.PoiId(action.poi.id, null, null)
                )
            // Switches to city selection without changing selectedPoi or starting a search.
            PoiAction.SetSelectingCity ->
                mutableUiState.value = PoiUiState.CitySelection
            PoiAction.Refresh -> {
                // A null poiType makes the search use the mode's default type, so AIRPORT mode
                // searches AIRPORT.
                loadPois(selectedPoi, null)
            }
        }
    }




    fun loadPois(poiSelection: PoiSelection?, poiType: Poi.PoiType?) {
        selectedPoi = poiSelection
        if (poiSelection is PoiSelection.None) {
            mutableUiState.value = PoiUiState.Empty(
                when (mode) {
                    PoiMode.TRAIN_STATION -> uiMapper.defaultString
                    PoiMode.AIRPORT -> uiMapper.cityString
                    else -> uiMapper.poiString
                }
            )
            return
        }

        viewModelScope.launch {
            val loading = launch {
                // If the search returns within 300 ms, this job is cancelled first and Loading is
                // never shown.
                delay(300)
                mutableUiState.value = PoiUiState.Loading
            }
            val coordinates = locationContext.coordinates

            // LA_DEFENSE mode ignores both the selection and poiType, and always searches type
            // LA_DEFENSE with the Paris filter.
            val request = when (mode) {
                PoiMode.LA_DEFENSE -> {
                    PartnerPoiSearchUseCase.Request(
                        filter = PartnerPoiSearchUseCase.Request.PoiFilter(
                            poiTypesInclusiveFilter = listOf(Poi.PoiType.LA_DEFENSE),
                            locationFilter = PartnerPoiSearchUseCase.Request.PoiFilter.LocationFilter.Paris
                        ),
                        currentPosition = coordinates
                    )
                }

                else -> {
                    val resolvedPoiType = poiType ?: when (mode) {
                        PoiMode.TRAIN_STATION -> Poi.PoiType.TRAIN_STATION
                        PoiMode.AIRPORT -> Poi.PoiType.AIRPORT
                        PoiMode.LA_DEFENSE -> Poi.PoiType.LA_DEFENSE
                        else -> Poi.PoiType.EVENT
                    }

                    // A Partner selection limits the search to its city, and any other selection,
                    // including null, uses Paris.
                    val locationFilter =
                        when (poiSelection) {
                            is PoiSelection.Partner -> PartnerPoiSearchUseCase.Request.PoiFilter.LocationFilter.PartnerCity(
                                poiSelection.cityId
                            )
                            else -> PartnerPoiSearchUseCase.Request.PoiFilter.LocationFilter.Paris
                        }

                    PartnerPoiSearchUseCase.Request(
                        filter = PartnerPoiSearchUseCase.Request.PoiFilter(
                            poiTypesInclusiveFilter = listOf(resolvedPoiType),
                            locationFilter = locationFilter
                        ),
                        currentPosition = coordinates
                    )
                }
            }

            getPois.execute(request).also {
                // Cancels the delayed Loading update so that it cannot overwrite the result state.
                loading.cancel()
                // Failure becomes the generic error message, success goes through PoiStateMapper.
                mutableUiState.value = it.fold(
                    PoiStateMapper(uiMapper, mode),
                    { error -> PoiUiState.Error(uiMapper.genericErrorUiMapper.toUiModel(error).message) }
                )
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            mode: PoiMode,
            navArgs: SearchAddressNavArgs
        ): SearchPoiViewModel
    }
}
