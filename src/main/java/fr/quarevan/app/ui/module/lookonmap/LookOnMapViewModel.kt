/*
 * ViewModel for a map screen where the user picks a pickup or drop-off place by moving a pointer,
 * tapping a favorite or POI marker, or jumping to their own location. Every screen input goes
 * through onEvent, which replaces a private immutable State, maps it with uiMapper and publishes
 * it on uiState, while pointer moves go out as one-shot Event values on navigationEvents.
 * Reverse-geocode lookups run in searchJob, which is cancelled before each new lookup so only the
 * latest position resolves. On Validate, a pickup POI may first be sent out as a meeting point
 * request whose answer returns through OnMeetingPointResult; otherwise the selection becomes a
 * FavoriteKey and is navigated to as a DropOff or Pickup command depending on args.isDropOff.
 */
package fr.quarevan.app.ui.module.lookonmap

import address.GetEventPoiDisplayRadiusUseCase
import app.routing.GetUserAddressesUseCase
import app.routing.ReverseGeocodeUseCase
import event.AddressListEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import event.Event
import location.GeoLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.sendEvent as send
import app.log.Logger
import map.MapEvent
import meetingpoint.MeetingPointSearchRequest
import meetingpoint.MeetingPointSearchResult
import app.model.Coordinates
import app.model.Destination
import app.model.FavoriteKey
import app.model.Poi
import app.model.UserAddress
import navigation.NavigationCommand as PlaceCommand
import timing.OrderTiming
import permission.PermissionHelper
import app.di.providers2.PartnerPoiSearchUseCase
import app.di.providers2.PoiByIdUseCase
import units.Distance

/**
 * The dependencies are injected, and args is supplied at creation through ViewModelFactory.create.
 */
class LookOnMapViewModel @AssistedInject constructor(
    private val logger: Logger,
    private val getAddress: ReverseGeocodeUseCase,
    private val getPois: PartnerPoiSearchUseCase,
    private val getPoi: PoiByIdUseCase,
    private val getUserAddresses: GetUserAddressesUseCase,
    private val getEventPoiDisplayRadius: GetEventPoiDisplayRadiusUseCase,
    private val uiMapper: LookOnMapUiModelMapper,
    permissionHelper: PermissionHelper,
    geoLocator: GeoLocator,
    @Assisted private val args: LookOnMapNavArgs,
) : BaseViewModel<LookOnMapEvent, AddressListEvent>(logger) {

    /**
     * Holds the running address lookup; each new lookup cancels it first, so a slow earlier
     * response cannot move the pointer back to an older position.
     */
    private var searchJob: Job? = null

    /**
     * Only ever replaced with a copy; a change becomes visible once the new value is mapped into
     * mutableUiState.
     */
    private var state: State = State()

    /**
     * Starts from the default State, so the screen has a model before any load completes.
     */
    private val mutableUiState = MutableLiveData(uiMapper.toUiModel(state))

    val uiState: LiveData<LookOnMapUiModel> = mutableUiState

    /**
     * Carries the pointer and marker moves the map view must perform, each wrapped in Event when
     * sent.
     */
    private val mutableNavigationEvents = MutableLiveData<Event<LookOnMapUiModel.PointerModel>>()

    val navigationEvents: LiveData<Event<LookOnMapUiModel.PointerModel>> = mutableNavigationEvents

    private val mutableMeetingPointEvents = MutableLiveData<Event<MeetingPointSearchRequest>>()

    val meetingPointEvents: LiveData<Event<MeetingPointSearchRequest>> = mutableMeetingPointEvents

    private val mutableAlerts = MutableLiveData<Any>()

    val alerts: LiveData<Any> = mutableAlerts

    init {
        // showMyLocation is true only when location services are on and the permission is granted;
        // the permission is checked again on each emission of the flow.
        geoLocator
            .locationEnabled()
            .onEach { locationEnabled ->
                state = state.copy(showMyLocation = locationEnabled && permissionHelper.isGranted())
                mutableUiState.value = uiMapper.toUiModel(state)
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            args.initialLocation.let { location ->
                searchJob?.cancel()
                // The initial location is resolved without animation and without a zoom change,
                // through the same cancellable searchJob as later pointer moves.
                searchJob = viewModelScope.launch {
                    loadAddressAt(
                        location = location,
                        animate = false,
                        zoom = null,
                    )
                }
            }
        }

        // The four loads run as separate coroutines and may finish in any order; each copies state
        // only after its own call returns, so none overwrites the fields set by the others.
        viewModelScope.launch {
            loadEventPoiDisplayRadius()
        }

        viewModelScope.launch {
            loadUserAddresses()
        }

        viewModelScope.launch {
            loadPois()
        }
    }

    private suspend fun loadUserAddresses() {
        // The state is read once the load is done, so a selection made meanwhile is kept.
        val userAddresses = getUserAddresses.execute(
            request = Unit,
        ).getOrNull() ?: emptyList()
        state = state.copy(userAddresses = userAddresses)

        mutableUiState.value = uiMapper.toUiModel(state)
    }

    private suspend fun loadPois() {
        // When choosing a POI is not allowed, the list stays empty, so findPoiById finds nothing
        // and POI selections cannot be made.
        if (!args.isAllowedToChoosePoi) {
            return
        }

        // POIs of type OTHER are dropped; a failed search leaves an empty list.
        val pois = getPois.executeAsync(
            scope = viewModelScope,
            request = PartnerPoiSearchUseCase.Request(filter = null, currentPosition = null),
        ).await().getOrNull()?.pois?.filter { poi ->
            poi.type != Poi.PoiType.OTHER
        } ?: emptyList()
        state = state.copy(pois = pois)

        mutableUiState.value = uiMapper.toUiModel(state)
    }

    private suspend fun loadEventPoiDisplayRadius() {
        // On failure the radius is null; state is updated but not published here, so it appears
        // with the next publish.
        val eventPoiDisplayRadius = getEventPoiDisplayRadius.execute(Unit).getOrNull()
            ?.let { radiusInfo -> radiusInfo.radius }
        state = state.copy(eventPoiDisplayRadius = eventPoiDisplayRadius)
    }

    // Resolves the address under the given location, then moves the pointer to it.
    private suspend fun loadAddressAt(location: Coordinates, animate: Boolean, zoom: MapEvent?) {
        // If the lookup fails or returns no address, the previous selection and pointer stay as
        // they were.
        val address = getAddress.execute(
            request = ReverseGeocodeUseCase.Request(latLng = location),
        ).getOrNull()?.address ?: return

        state = state.copy(addressResult = AddressResult.SimpleAddress(address = address))
        mutableUiState.value = uiMapper.toUiModel(state)

        // Runs only after the selection is stored, since emitSelectionEvent reads it from state.
        emitSelectionEvent(
            animate = animate,
            zoom = zoom,
        )
    }

    fun onEvent(action: LookOnMapEvent) {
        when (action) {
            LookOnMapEvent.OnMyLocation -> {
                // Does nothing until an OnLocationUpdated event has stored a location.
                state.userLocation?.let { location ->
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch {
                        loadAddressAt(
                            location = location,
                            animate = true,
                            zoom = null,
                        )
                    }
                }
            }

            is LookOnMapEvent.MapPointerMoved -> {
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                    loadAddressAt(
                        location = action.latLng,
                        animate = true,
                        zoom = MapEvent.ZoomTo(action.zoomLevel.toZoom(action.latLng.latitude)),
                    )
                }
            }

            is LookOnMapEvent.OnMarker -> {
                val mapMarker = action.model
                // Cancelled so a pending address lookup cannot replace the marker selection once
                // it completes.
                searchJob?.cancel()

                when (mapMarker) {
                    is LookOnMapUiModel.MapMarkerModel.Favorite -> {
                        // An unknown id leaves the previous selection in place, and the emit below
                        // then re-sends that selection.
                        state.findUserAddressById(mapMarker.id)?.let { address ->
                            state = state.copy(addressResult = AddressResult.Favorite(address.id))
                            mutableUiState.value = uiMapper.toUiModel(state)
                        }
                    }

                    is LookOnMapUiModel.MapMarkerModel.Poi -> {
                        // findPoiById also matches meeting point ids, so a marker carrying a
                        // meeting point id selects its parent POI, and the POI's own id is stored.
                        state.findPoiById(mapMarker.id)?.let { poi ->
                            selectPoi(poi)
                        }
                    }
                }

                // Emits whatever selection state holds after the branch above.
                emitSelectionEvent(
                    animate = true,
                    zoom = null,
                )
            }

            is LookOnMapEvent.OnMeetingPointResult -> {
                val meetingPointSearchResult = action.result
                // Keeps the selected POI and replaces its meeting point fields; number and origin
                // are set only for Transport results, and a null result clears all three. Without
                // a POI selection, null is passed and nothing happens.
                val poiResult = state.addressResult as? AddressResult.Poi
                handleAddressResult(
                    addressResult = if (poiResult != null) {
                        AddressResult.Poi(
                            poiId = poiResult.poiId,
                            meetingPointId = meetingPointSearchResult?.id,
                            number = (meetingPointSearchResult as? MeetingPointSearchResult.Transport)?.number,
                            origin = (meetingPointSearchResult as? MeetingPointSearchResult.Transport)?.origin,
                        )
                    } else {
                        null
                    },
                )
            }

            is LookOnMapEvent.OnLocationUpdated -> {
                // Stored without publishing; it is only used by OnMyLocation.
                state = state.copy(userLocation = action.coordinates)
            }

            LookOnMapEvent.Validate -> {
                val addressResult = state.addressResult
                // Non-POI selections and every drop-off navigate directly; a null selection also
                // reaches handleAddressResult, which logs and stops.
                if (addressResult !is AddressResult.Poi || args.isDropOff) {
                    handleAddressResult(addressResult)
                    return
                }

                // Pickups at a POI skip the meeting point step when args does not ask for it.
                if (!args.shouldAskForMeetingPoint) {
                    handleAddressResult(addressResult)
                    return
                }

                // Passes the meeting point, number and origin chosen before, with LATER timing
                // when args.isLaterOrder is set.
                mutableMeetingPointEvents.send(
                    MeetingPointSearchRequest(
                        poiId = addressResult.poiId,
                        timing = if (args.isLaterOrder) OrderTiming.LATER else OrderTiming.NOW,
                        meetingPointId = addressResult.meetingPointId,
                        number = addressResult.number,
                        origin = addressResult.origin,
                    ),
                )
            }
        }
    }

    private fun handleAddressResult(addressResult: AddressResult?) {
        // Runs in a coroutine because resolving a POI selection calls a suspending use case.
        viewModelScope.launch {
            addressResult ?: run {
                logger.debug("Address result is null. Noop.")
                return@launch
            }

            val addressResultWithPoi: FavoriteKey? = when (addressResult) {
                is AddressResult.Poi -> resolvePoiSelection(
                    poiResult = addressResult,
                )

                is AddressResult.Favorite -> FavoriteKey.FavoriteId(value = addressResult.id)
                is AddressResult.SimpleAddress -> FavoriteKey.SimpleAddress(address = addressResult.address)
            }

            // Only the POI branch can yield null, when the POI lookup fails.
            addressResultWithPoi ?: run {
                logger.debug("Address result identifier is null. Noop.")
                return@launch
            }

            // The same selection becomes a DropOff or a Pickup command depending only on
            // args.isDropOff.
            val navigationCommand = if (args.isDropOff) {
                PlaceCommand.DropOff(selection = addressResultWithPoi)
            } else {
                PlaceCommand.Pickup(selection = addressResultWithPoi)
            }

            navigate(navigationCommand)
        }
    }

    private suspend fun resolvePoiSelection(poiResult: AddressResult.Poi): FavoriteKey? {
        // The POI is fetched by id to learn its type, which decides the kind of transport
        // information.
        val poi = getPoi.execute(
            request = PoiByIdUseCase.Request(id = poiResult.poiId),
        ).getOrNull()?.poi
        poi ?: return null

        // Example: with a number and type AIRPORT this yields Flight(number, origin), and with
        // TRAIN_STATION it yields Train; any other type, or a null number, gives null.
        val transportInformation = poiResult.number?.let { number ->
            when (poi.type) {
                Poi.PoiType.AIRPORT -> Destination.OnPoi.TransportInformation.Flight(
                    number = number,
                    origin = poiResult.origin,
                )

                Poi.PoiType.TRAIN_STATION -> Destination.OnPoi.TransportInformation.Train(
                    number = number,
                    origin = poiResult.origin,
                )

                else -> null
            }
        }

        // The meeting point id is kept even when there is no transport information.
        return FavoriteKey.PoiId(
            poiId = poiResult.poiId,
            meetingPointId = poiResult.meetingPointId,
            transportInformation = transportInformation,
        )
    }

    private fun emitSelectionEvent(animate: Boolean, zoom: MapEvent?) {
        // For each kind of selection it stores pointerLocation, publishes, then sends the pointer
        // command; a favorite or POI missing from the loaded lists returns without either.
        when (val result = state.addressResult) {
            is AddressResult.Favorite -> {
                val address = state.findUserAddressById(result.id) ?: return
                // Addresses of type HISTORY get no label on the pointer.
                val pointerIndicatorLabel = if (address.type != UserAddress.UserAddressType.HISTORY) {
                    address.label
                } else {
                    null
                }
                state = state.copy(pointerLocation = address.details.coordinates)
                mutableUiState.value = uiMapper.toUiModel(state)

                mutableNavigationEvents.send(
                    LookOnMapUiModel.PointerModel.Marker(
                        id = address.id,
                        coordinates = address.details.coordinates,
                        pointerIndicatorLabel = pointerIndicatorLabel,
                        animate = animate,
                        zoom = zoom,
                    ),
                )
            }

            is AddressResult.SimpleAddress -> {
                state = state.copy(pointerLocation = result.address.coordinates)
                mutableUiState.value = uiMapper.toUiModel(state)

                mutableNavigationEvents.send(
                    LookOnMapUiModel.PointerModel.Point(
                        coordinates = result.address.coordinates,
                        animate = animate,
                        zoom = zoom,
                    ),
                )
            }

            is AddressResult.Poi -> {
                // The POI must be in the list loaded by loadPois, matched by its id or a meeting
                // point id.
                val poi = state.findPoiById(result.poiId) ?: return
                state = state.copy(pointerLocation = poi.address.coordinates)
                mutableUiState.value = uiMapper.toUiModel(state)

                mutableNavigationEvents.send(
                    LookOnMapUiModel.PointerModel.Marker(
                        id = poi.id,
                        pointerIndicatorLabel = poi.label,
                        coordinates = poi.address.coordinates,
                        animate = animate,
                        zoom = zoom,
                    ),
                )
            }

            null -> {
                // No selection
            }
        }
    }

    private fun selectPoi(poi: Poi) {
        // Choosing a POI clears any meeting point, number and origin from an earlier choice.
        state = state.copy(
            addressResult = AddressResult.Poi(
                poiId = poi.id,
                meetingPointId = null,
                number = null,
                origin = null,
            ),
        )
        mutableUiState.value = uiMapper.toUiModel(state)
    }

    data class State(
        val addressResult: AddressResult? = null,
        val showMyLocation: Boolean = false,
        val pois: List<Poi> = emptyList(),
        val eventPoiDisplayRadius: Distance? = null,
        val userAddresses: List<UserAddress> = emptyList(),
        val userLocation: Coordinates? = null,
        val pointerLocation: Coordinates? = null,
        val isLoading: Boolean = false,
    ) {
        fun findUserAddressById(id: String): UserAddress? {
            return userAddresses.firstOrNull { userAddress -> userAddress.id == id }
        }

        /**
         * Returns the first POI, in list order, whose id or any meeting point id equals the given
         * id.
         */
        fun findPoiById(id: String): Poi? {
            return pois.firstOrNull { poi ->
                poi.id == id || poi.meetingPoints.any { meetingPoint ->
                    meetingPoint.id == id
                }
            }
        }
    }

    /**
     * Lets the injector build the ViewModel with the navigation args supplied at runtime.
     */
    @AssistedFactory
    fun interface ViewModelFactory {

        fun create(args: LookOnMapNavArgs): LookOnMapViewModel
    }
}
