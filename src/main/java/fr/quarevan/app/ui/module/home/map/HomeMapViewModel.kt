/*
 * Drives the home screen map for a taxi order: it keeps one State snapshot in homeMapState,
 * replaces it by copy on each change, and publishes it as a MapState through updateState. Data
 * comes from the order cart flow, the visible map region, the current user, the user's saved
 * addresses, city and POI lookups, and the orchestrator's home stage, and taxis are searched
 * around the pick-up with a radius taken from the visible region. Input enters through
 * handleAction and the camera callbacks. Address choices go through getCartAddress, then
 * updatePickUpAddress or updateDropOffAddress, then updateOrderAddress, which applies the
 * Île-de-France rule before the pre-order and cart update. Pick-ups still waiting for a meeting
 * point or waiting option are kept in State and resumed when that choice comes back.
 */
package fr.quarevan.app.ui.module.home.map

import app.routing.AddressLookupUseCase
import address.CheckIfAddressIsInIleDeFranceUseCase
import address.GetEventPoiDisplayRadiusUseCase as GetEventPoiDisplayRadiusInteractor
import app.routing.GetUserAddressesUseCase
import address.ValidateAddressInteractor
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import brand.AppBrand
import units.Distance
import app.error.ErrorMessageMapper
import app.error.GenericErrorUiModel as ErrorUiModel
import event.Event
import flowresult.toFlow
import app.model.AddressOrigin
import app.model.Cart
import app.model.Coordinates
import app.model.Destination as Location
import app.model.FavoriteKey as OrderAddress
import app.model.Poi
import app.model.Taxi
import app.model.TaxisRadar
import address.AddressAction
import address.AddressState
import androidx.lifecycle.MediatorLiveData
import googlemap.G7GoogleMap
import app.model.User
import app.model.UserAddress
import app.model.BookingInfo as WaitingOption
import fr.quarevan.app.business.entity.selectedEstimation
import app.cart.CartUseCase
import app.cart.PreOrderUseCase as CreatePreOrderInteractor
import app.cart.GetOrderCartStateInteractor
import fr.quarevan.app.business.order.GetTaxiOperatorCityUseCase
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import home.HomeUiState
import app.home.MapState
import home.SearchAddressDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import livedata.sendEvent
import app.log.Logger
import logging.logTag
import mapaddress.HomeMapAddressUiMapper
import mapaddress.MapCameraUpdate
import mappoi.DisplayingMapPoiHandler
import mappoi.ZoomLevel
import meetingpoint.MeetingPointNavArgs
import monitoring.Monitor
import app.provider2.EmptyNavigationResult as HomeNavigationSharedViewModel
import orchestrator.HomeStateOrchestratorViewModel
import app.di.providers2.PartnerPoiSearchUseCase
import app.preorder.CreatePreOrderUseCase
import region.VisibleRegionUiModel
import result.getOrDefault
import schedule.ArrivalTime
import streetnumber.StreetNumberHandler
import streetnumber.StreetNumberRequest
import streetnumber.StreetNumberResult
import app.injection.TaxiSearchUseCase
import app.logout.GetCurrentUserUseCase
import waiting.GetWaitingsOptionsInteractor
import waitingoption.IsWaitingOptionEnabled
import waitingresult.WaitingOptionResultHandler
import waitingoption.WaitingOptionResultViewModel as WaitingOptionResultSharedViewModel

import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.max

/**
 * Most work runs on viewModelScope, so every launched collection and lookup ends when the view
 * model is cleared. The two view model arguments are shared with the rest of home and are passed
 * in through HomeMapViewModelFactory rather than injected on their own.
 */
class HomeMapViewModel(
    waitingOptionResultHandler: WaitingOptionResultHandler,
    private val appBrand: AppBrand,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val getOrderCartState: GetOrderCartStateInteractor,
    private val logger: Logger,
    internal val updateOrderCart: CartUseCase,
    private val getPois: PartnerPoiSearchUseCase,
    private val getUserAddresses: GetUserAddressesUseCase,
    private val observeTaxisInAreaInteractor: TaxiSearchUseCase,
    private val createPreOrder: CreatePreOrderInteractor,
    private val getTaxiOperatorCity: GetTaxiOperatorCityUseCase,
    private val checkIfAddressIsInIleDeFrance: CheckIfAddressIsInIleDeFranceUseCase,
    private val isWaitingOptionEnabled: IsWaitingOptionEnabled,
    internal val getWaitingOptions: GetWaitingsOptionsInteractor,
    private val uiMapper: EtaUiMapper,
    private val homeMapAddressUiMapper: HomeMapAddressUiMapper,
    private val errorMapper: ErrorMessageMapper,
    private val getOrderAddress: AddressLookupUseCase,
    private val monitor: Monitor,
    private val resources: Resources,
    private val streetNumberHandler: StreetNumberHandler,
    private val validateAddressInteractor: ValidateAddressInteractor,
    private val getEventPoiDisplayRadius: GetEventPoiDisplayRadiusInteractor,
    private val displayingMapPoi: DisplayingMapPoiHandler,
    private val homeStateOrchestratorViewModel: HomeStateOrchestratorViewModel,
    internal val homeNavigationSharedViewModel: HomeNavigationSharedViewModel,
    waitingOptionResultSharedViewModel: WaitingOptionResultSharedViewModel
) : BaseViewModel<HomeMapAction, HomeMapContract.HomeMapEffect>(logger) {

    // Used only by the meeting point branch of handleAction. A new meeting point choice cancels
    // the cart update still running for the previous one, so only the latest choice reaches the
    // cart.
    private var addressUpdateJob: Job? = null

    // The single source of truth for the map, replaced whole with copy() and never mutated in
    // place. Arguments follow State's declaration order: the stage starts at PRE_ORDER, the three
    // lists are empty, isDefaultZoom is false, and everything else is null until the init loads
    // fill it in.
    var homeMapState: State = State(
        null,
        null,
        HomeUiState.PRE_ORDER,
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null
    )

    // Written by updateState with a DefaultState and by the pick-up focus branch with a
    // FocusedPickUpRecapState. Whichever write comes last is what the screen shows.
    private val _state = MutableStateFlow<MapState>(MapState.DefaultState())
    val state: StateFlow<MapState> = _state.asStateFlow()

    private val _visibleLocationEvent = MutableLiveData<Event<MeetingPointNavArgs>>()
    val visibleLocationEvents: LiveData<Event<MeetingPointNavArgs>> = _visibleLocationEvent

    private val _pickUpSelectedEvent = MutableLiveData<Event<MeetingPointNavArgs>>()
    val pickUpSelectedEvents: LiveData<Event<MeetingPointNavArgs>> = _pickUpSelectedEvent

    private val _loadingEvent = MutableLiveData<Boolean>()
    val loadingEvents: LiveData<Boolean> = _loadingEvent

    private val _errorEvent = MutableLiveData<Event<ErrorUiModel>>()
    val errorEvents: LiveData<Event<ErrorUiModel>> = _errorEvent

    private val _preOrderEvent = MutableLiveData<Event<Unit>>()
    val preOrderEvents: LiveData<Event<Unit>> = _preOrderEvent

    private val _etaEvent = MutableLiveData<Event<ArrivalTime>>()
    val etaEvents: LiveData<Event<ArrivalTime>> = _etaEvent

    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvents: LiveData<Event<String>> = _messageEvent

    private val _actionChannel = MutableSharedFlow<Unit>()
    val actions: SharedFlow<Unit> = _actionChannel.asSharedFlow()

    private val _dialogMessageEvent = MutableLiveData<Event<String>>()
    val dialogMessageEvents: LiveData<Event<String>> = _dialogMessageEvent

    private val _snackbarEvent = MutableLiveData<Event<String>>()
    val snackbarEvents: LiveData<Event<String>> = _snackbarEvent

    private val _isInIleDeFrance = MutableLiveData<Boolean>()
    val isInIleDeFranceState: LiveData<Boolean> = _isInIleDeFrance

    // Street number events come from the handler as they are. Their results come back as
    // HomeMapAction.StreetNumberResultReceived.
    val streetNumber = streetNumberHandler.streetNumberEvents

    // What the map screen (HomeMapFragment) reads, some under other names than the ones above.
    val isLoading: LiveData<Boolean> get() = loadingEvents
    val errorEvent: LiveData<Event<ErrorUiModel>> get() = errorEvents
    val messageEvent: LiveData<Event<String>> get() = messageEvents
    val dialogEvent: LiveData<Event<String>> get() = dialogMessageEvents
    val updateOrderAddressErrorEvent: LiveData<Event<String>> get() = snackbarEvents
    val selectStreetNumberEvent get() = streetNumber
    // Screens opened by openSearchAddress are pushed to homeNavigationSharedViewModel, and this
    // exposes that same object's results.
    val navigationEvent get() = homeNavigationSharedViewModel.navigationResults

    /** The meeting points to show: of the POI pick-up clicked, or of a POI chosen without one. */
    val showMeetingPointsEvent: LiveData<Event<MeetingPointNavArgs>> =
        MediatorLiveData<Event<MeetingPointNavArgs>>().apply {
            // Both sources forward their latest Event unchanged. A MediatorLiveData listens to its
            // sources only while it has an active observer itself, so this must be observed for
            // either kind of event to arrive here.
            addSource(visibleLocationEvents) { value = it }
            addSource(pickUpSelectedEvents) { value = it }
        }

    private val _moveCameraEvent = MutableLiveData<Event<MapCameraUpdate>>()
    val moveCameraEvent: LiveData<Event<MapCameraUpdate>> = _moveCameraEvent

    // Nothing in the map's code asks yet to cancel the recap's order.
    private val _cancelDalriTroEvent = MutableLiveData<Event<String>>()
    val cancelDalriTroEvent: LiveData<Event<String>> = _cancelDalriTroEvent

    // The labels can't be tapped while the place under the pointer is being looked up.
    private val _pointersClickable = MutableLiveData(true)
    val pointersClickable: LiveData<Boolean> = _pointersClickable

    // Where the map stopped, for the address view model to look up as the pick-up.
    private val _addressUpdates = MutableSharedFlow<AddressAction>(extraBufferCapacity = 1)
    // The one-slot buffer lets tryEmit in onCameraIdle succeed while a collector is still busy
    // with the previous position. If the slot is also full, tryEmit returns false and that
    // position is dropped. With no collector at all, a value is lost, since nothing is replayed.
    val addressUpdates: SharedFlow<AddressAction> = _addressUpdates.asSharedFlow()

    // Receives a lambda instead of a copy, so each call reads homeMapState as it is at that
    // moment. The pre-order result is passed to handleCreditCardRequiredOnDispo.
    private val pendingPickUpUpdater = CreatePreOrderUseCase(
        createPreOrder,
        updateOrderCart,
        { homeMapState },
        ::handleCreditCardRequiredOnDispo
    )

    // The last visible region, used as the trigger for the taxi search. A StateFlow skips a region
    // equal to the current one, and the initial null is filtered out by the collector in init.
    private val originState = MutableStateFlow<VisibleRegionUiModel?>(null)

    // These three jobs are assigned once in init. Cancelling them first only matters if that block
    // ever runs twice.
    private var cartJob: Job? = null
    private var taxisJob: Job? = null
    private var serviceAreaJob: Job? = null

    init {
        // A waiting option picked elsewhere comes back through
        // onWaitingOptionChangedForAddressUpdate, which resumes a pick-up parked in State.
        waitingOptionResultHandler.observe(
            viewModelScope,
            waitingOptionResultSharedViewModel,
            ::onWaitingOptionChangedForAddressUpdate,
            null
        )
        // These run in sequence in one coroutine. If the current user cannot be loaded,
        // the user stays null and the radius and address loads still run.
        viewModelScope.launch {
            loadCurrentUser()
            loadEventPoiDisplayRadius()
            // Only this last load calls updateState. The user and the radius are stored silently
            // and show up in the next redraw.
            loadUserAddresses()
        }
        cartJob?.cancel()
        cartJob = viewModelScope.launch {
            // Every cart emission reruns onHomeStateChanged with the current stage. That rebuilds
            // the trip markers from the new cart, redraws, and relaunches the Île-de-France check.
            getOrderCartState(Unit).map { it.cart }.collect { cart ->
                homeMapState = homeMapState.copy(cart = cart)
                onHomeStateChanged(homeMapState.homeState)
            }
        }
        taxisJob?.cancel()
        taxisJob = viewModelScope.launch {
            // collectLatest cancels the running taxi stream as soon as a new region arrives. The
            // cart is read once per region. If it has not loaded yet, that region is skipped, and
            // only a later camera move starts a search, because cart changes alone do not trigger
            // one.
            originState.filterNotNull().collectLatest { visibleRegion ->
                val cart = homeMapState.cart ?: return@collectLatest
                fetchTaxisInVisibleRegion(cart, visibleRegion).collect { response ->
                    homeMapState = homeMapState.copy(taxis = response.taxis, minimumTaxisEta = response.eta)
                    updateState()
                }
            }
        }
        serviceAreaJob?.cancel()
        // A second, separate collection of the cart flow. Carts without a service area are
        // dropped, and distinctUntilChanged reloads the city and POIs only when the area really
        // changes, not on every cart update.
        serviceAreaJob = viewModelScope.launch {
            getOrderCartState(Unit).map { it.cart }
                .mapNotNull { it?.serviceArea }
                .distinctUntilChanged()
                .collect { area -> loadCityAndPois(area) }
        }
    }

    init {
        // The map screen draws what the state holds (homemap2/UiStateObserver).
        // Home's stage reaches the map.
        viewModelScope.launch {
            // Each stage emitted by the orchestrator becomes a HomeStateChanged action, which ends
            // in onHomeStateChanged.
            homeStateOrchestratorViewModel.steps().collect { handleAction(HomeMapAction.HomeStateChanged(it.step)) }
        }
    }

    fun onAction(action: MapClickAction) {
        // MapClickAction has only DEFAULT here, and it means the map finished loading, which
        // triggers a redraw.
        when (action) {
            MapClickAction.DEFAULT -> handleAction(HomeMapAction.MapLoaded)
        }
    }

    fun onMarkerClick(marker: MapMarker) = handleAction(HomeMapAction.MarkerClicked(marker))

    /**
     * The map stopped: its region feeds the taxi search, and where the user moved it to (while
     * the order is put together) becomes the pick-up.
     */
    fun onCameraIdle(cameraIdle: G7GoogleMap.CameraIdle) {
        handleAction(HomeMapAction.VisibleRegionChanged(cameraIdle.visibleRegion))
        // Camera moves made by code, or made during the recap, update the taxi search region but
        // never move the pick-up.
        if (cameraIdle.isUserGesture && homeMapState.homeState == HomeUiState.PRE_ORDER) {
            _addressUpdates.tryEmit(AddressAction.MoveTo(cameraIdle.visibleRegion.center))
        }
    }

    fun onAddressState(addressState: AddressState) {
        // Every state except Loading turns the labels back on, including errors.
        _pointersClickable.value = addressState !is AddressState.Loading
    }

    private fun handleCreditCardRequiredOnDispo(response: CreatePreOrderInteractor.PreOrderResult) {
        // A NoTaxiAvailable result always counts as not needing a card. The orchestrator holds the
        // flag for later steps.
        val creditCardRequired = when (response) {
            is CreatePreOrderInteractor.PreOrderResult.Available -> response.info.isCreditCardRequired
            is CreatePreOrderInteractor.PreOrderResult.NoTaxiAvailable -> false
        }
        homeStateOrchestratorViewModel.creditCardRequiredOnDispo = creditCardRequired
    }

    private suspend fun loadEventPoiDisplayRadius() {
        // On failure the radius becomes null, which is then passed to
        // displayingMapPoi.getDisplayedPois as is.
        val response = getEventPoiDisplayRadius(Unit).getOrNull()
        val radius = if (response != null) response.radius else null
        homeMapState = homeMapState.copy(eventPoiDisplayRadius = radius)
    }

    private suspend fun loadUserAddresses() {
        val addresses = fetchUserAddresses()
        homeMapState = homeMapState.copy(allUserAddresses = addresses)
        updateState()
    }

    private suspend fun loadCurrentUser() {
        // On failure, homeMapState keeps its previous user, which is null at start.
        val response = getCurrentUser(Unit).getOrNull() ?: return
        homeMapState = homeMapState.copy(user = response.user)
    }

    // Midpoints of the four edges of the visible quadrilateral give a horizontal and a vertical
    // span through the centre. For example, farLeft (48.90, 2.30), nearLeft (48.80, 2.30),
    // farRight (48.90, 2.40) and nearRight (48.80, 2.40) give left (48.85, 2.30), right (48.85,
    // 2.40), top (48.90, 2.35) and bottom (48.80, 2.35). The radius is the larger of the two full
    // distances, measured around the pick-up origin and not around the screen centre.
    private suspend fun fetchTaxisInVisibleRegion(
        cart: Cart,
        visibleRegionUiModel: VisibleRegionUiModel
    ): Flow<TaxisRadar> {
        // Without a pick-up or a vehicle, an empty flow completes at once, and the taxi list keeps
        // whatever the last search found.
        val pickUpAddress = cart.pickUpAddress ?: return emptyFlow()
        val vehicle = cart.vehicle ?: return emptyFlow()
        // A POI pick-up also sends the POI id with its coordinates. The two other kinds send
        // coordinates only.
        val origin = when (pickUpAddress) {
            is Location.OnPoi -> TaxiSearchUseCase.Request.Origin.Poi(
                pickUpAddress.coordinates,
                pickUpAddress.poi.id
            )
            is Location.OnAddress, is Location.OnUserAddress ->
                TaxiSearchUseCase.Request.Origin.Point(pickUpAddress.coordinates)
        }
        val farLeft = visibleRegionUiModel.farLeft
        val nearLeft = visibleRegionUiModel.nearLeft
        val farRight = visibleRegionUiModel.farRight
        val nearRight = visibleRegionUiModel.nearRight
        val left = Coordinates(
            (farLeft.latitude + nearLeft.latitude) / 2,
            (farLeft.longitude + nearLeft.longitude) / 2
        )
        val right = Coordinates(
            (farRight.latitude + nearRight.latitude) / 2,
            (farRight.longitude + nearRight.longitude) / 2
        )
        val top = Coordinates(
            (farLeft.latitude + farRight.latitude) / 2,
            (farLeft.longitude + farRight.longitude) / 2
        )
        val bottom = Coordinates(
            (nearLeft.latitude + nearRight.latitude) / 2,
            (nearLeft.longitude + nearRight.longitude) / 2
        )
        val distanceCalculator = uiMapper.distanceCalculator
        // The search radius covers the larger of the visible width and height
        val radius = max(
            distanceCalculator.distance(left, right),
            distanceCalculator.distance(top, bottom)
        )
        val request = TaxiSearchUseCase.Request(origin, radius, vehicle, cart.campaignRule)
        return observeTaxisInAreaInteractor(request).toFlow()
    }

    private suspend fun refreshIsInIleDeFrance(cart: Cart) {
        // The recap never checks and always reports false. Before the order is placed, the pick-up
        // is checked, the result also updates the cart's service area, and an unknown answer is
        // shown as false.
        val isInIleDeFrance = when (homeMapState.homeState) {
            HomeUiState.RECAP -> false
            // also() takes an inline lambda, so the suspending updateServiceArea can be called in
            // it, and it gets the raw Boolean? before null is turned into false.
            HomeUiState.PRE_ORDER -> checkIsInIleDeFrance(cart.pickUpAddress).also { updateServiceArea(cart, it) } ?: false
        }
        _isInIleDeFrance.value = isInIleDeFrance
    }

    // The same check gives the pick-up's service area, which loads the city and its POIs: Paris in
    // Île-de-France, the pick-up's location outside it. An unknown answer leaves the area as it is.
    private suspend fun updateServiceArea(cart: Cart, isInIleDeFrance: Boolean?) {
        val pickUp = cart.pickUpAddress ?: return
        val area = when (isInIleDeFrance) {
            true -> Cart.ServiceArea.Paris
            false -> Cart.ServiceArea.OutsideParis(pickUp.coordinates)
            null -> return
        }
        // An unchanged area sends no request. Otherwise the cart would emit again, and
        // onHomeStateChanged would rerun the check that caused it.
        if (cart.serviceArea != area) {
            updateOrderCart(CartUseCase.Requests(listOf(CartUseCase.Request.UpdateServiceAreaRequest(area))))
        }
    }

    private suspend fun loadCityAndPois(area: Cart.ServiceArea) {
        // A failed city lookup stores null as the current city, and openSearchAddress then passes
        // no city.
        val cityResponse = getTaxiOperatorCity(GetTaxiOperatorCityUseCase.Request(area)).getOrNull()
        homeMapState = homeMapState.copy(currentCity = cityResponse)
        val locationFilter: PartnerPoiSearchUseCase.Request.PoiFilter.LocationFilter? =
            if (area is Cart.ServiceArea.Paris) {
                PartnerPoiSearchUseCase.Request.PoiFilter.LocationFilter.Paris
            } else if (cityResponse != null) {
                val city = cityResponse.city
                if (city != null) {
                    PartnerPoiSearchUseCase.Request.PoiFilter.LocationFilter.PartnerCity(city.id)
                } else {
                    null
                }
            } else {
                null
            }
        val pois = if (locationFilter == null) {
            emptyList()
        } else {
            // Only airports, train stations and event POIs are requested. Event POIs are later cut
            // down by the display radius in updateState.
            val poiTypes = listOf(Poi.PoiType.AIRPORT, Poi.PoiType.TRAIN_STATION, Poi.PoiType.EVENT)
            val request = PartnerPoiSearchUseCase.Request(
                PartnerPoiSearchUseCase.Request.PoiFilter(poiTypes, locationFilter),
                null
            )
            // A failed search clears the POIs instead of keeping the old ones.
            getPois(request).getOrNull()?.pois ?: emptyList()
        }
        homeMapState = homeMapState.copy(pois = pois)
        updateState()
    }

    private suspend fun onStreetNumberAddressSelected(
        address: app.model.AddressDetails,
        addressType: StreetNumberRequest.AddressType?
    ) {
        // Both the chosen and the skipped street number results end here as a plain address, so
        // they go through the same lookup and update path as any other user choice.
        val orderAddress = OrderAddress.SimpleAddress(address)
        val cartAddress = getCartAddress(orderAddress) ?: return
        when (addressType) {
            StreetNumberRequest.AddressType.PICK_UP -> updatePickUpAddress(cartAddress, orderAddress, null)
            StreetNumberRequest.AddressType.DROP_OFF -> updateDropOffAddress(cartAddress, orderAddress)
            else -> throw IllegalStateException("We cannot have null addressType in this screen.")
        }
    }

    // Updates the drop-off and, if a pick-up was waiting for the drop-off, applies that pick-up in
    // the same cart update. The waiting pick-up is cleared as soon as it is added to the requests.
    suspend fun updateDropOffAddress(dropOff: Cart.CartAddress, orderAddress: OrderAddress) {
        val cart = homeMapState.cart ?: return
        var updatedCart = cart.copy(dropOff = dropOff)
        val origin = AddressOrigin.UserSelection
        val requests = arrayListOf<CartUseCase.Request>(
            CartUseCase.Request.UpdateDropOffAddressRequest(dropOff.address, origin)
        )
        var pendingPickUp: Cart.CartAddress? = null
        val pendingPickUpAddress = homeMapState.pendingPickUpAddressUpdateWaitingForDropOffAddress
        if (pendingPickUpAddress != null) {
            val pickUp = Cart.CartAddress(pendingPickUpAddress, origin)
            pendingPickUp = pickUp
            updatedCart = updatedCart.copy(pickUp = pickUp)
            requests.add(CartUseCase.Request.UpdatePickUpAddressRequest(pendingPickUpAddress, origin))
            homeMapState = homeMapState.copy(pendingPickUpAddressUpdateWaitingForDropOffAddress = null)
        }
        val previousDropOff = cart.dropOff
        // The drop-off marker is redrawn only if a pending pick-up was applied or the drop-off
        // really changed. updateOrderAddress itself stops earlier when neither address differs
        // from the current cart.
        updateOrderAddress(requests, updatedCart) { newCart ->
            if (pendingPickUp != null || previousDropOff != dropOff) {
                refreshDropOffMarker(newCart)
            }
        }
    }

    // Three outcomes, checked in order. A POI without a meeting point is parked and the meeting
    // point screen opens. An immediate airport pick-up without a waiting option is parked and the
    // picker opens. Anything else goes to the cart. For example, an airport POI with a meeting
    // point, an Immediate schedule, a brand with waiting options and a PaymentInfoPending state
    // first takes the second path, then comes back through onWaitingOptionChangedForAddressUpdate
    // with an option and takes the third.
    suspend fun updatePickUpAddress(
        pickUp: Cart.CartAddress,
        orderAddress: OrderAddress,
        waitingOption: WaitingOption?
    ) {
        val cart = homeMapState.cart ?: return
        val address = pickUp.address
        // A POI pick-up without a meeting point must first go through meeting point selection
        val needsMeetingPoint = address is Location.OnPoi && address.meetingPoint == null
        val schedule = cart.schedule
        val waitingOptionState = isWaitingOptionEnabled(Unit).getOrNull()
        val waitingOptionEnabled =
            waitingOptionState != null && waitingOptionState is IsWaitingOptionEnabled.PaymentInfoState.PaymentInfoPending
        val requiresWaitingOption =
            address.isAirport && cart.schedule is Cart.Schedule.Immediate && appBrand.hasWaitingOption()
        // The airport, immediate and brand conditions that require a waiting option are checked
        // before the meeting point. When that option cannot be offered, the pick-up is refused
        // with a message and nothing is parked.
        if (requiresWaitingOption && !waitingOptionEnabled) {
            _messageEvent.sendEvent(uiMapper.resources.getString(2132017401))
            return
        }
        // With no schedule in the cart, a POI without a meeting point is not parked here and falls
        // through to the later branches.
        if (needsMeetingPoint && schedule != null) {
            // Restates that the address is a POI so it smart-casts for the pending field and the
            // POI id.
            require(address is Location.OnPoi)
            homeMapState = homeMapState.copy(pendingPickUpAddressUpdateWaitingForMeetingPoint = address)
            val navArgs = uiMapper.toMeetingPointNavArgs(address.poi.id, schedule, address, false, true)
            _pickUpSelectedEvent.sendEvent(navArgs)
        } else if (waitingOption == null && waitingOptionEnabled && address.isAirport &&
            cart.schedule is Cart.Schedule.Immediate && appBrand.hasWaitingOption()
        ) {
            require(address is Location.OnPoi)
            viewModelScope.launch {
                // The address is stored before the picker opens, so the result handler registered
                // in init finds it.
                homeMapState = homeMapState.copy(pendingPickUpAddressUpdateWaitingForWaitingOption = address)
                openWaitingOption(address) // area: ordering: the waiting-option picker opens
            }
        } else {
            // A pick-up that reaches the cart ends any earlier wait for a meeting point or a
            // waiting option.
            homeMapState = homeMapState.copy(
                pendingPickUpAddressUpdateWaitingForMeetingPoint = null,
                pendingPickUpAddressUpdateWaitingForWaitingOption = null
            )
            val previousPickUp = cart.pickUp
            val updatedCart = cart.copy(pickUp = pickUp, waitingOption = waitingOption)
            val requests = ArrayList<CartUseCase.Request>()
            // The waiting option request is sent first and is always included, even when the
            // option is null.
            requests.add(CartUseCase.Request.UpdateWaitingOptionRequest(waitingOption))
            requests.add(CartUseCase.Request.UpdatePickUpAddressRequest(pickUp.address, AddressOrigin.UserSelection))
            // onHomeStateChanged runs only when the pick-up itself changed, and it rebuilds the
            // trip markers and rechecks Île-de-France.
            updateOrderAddress(requests, updatedCart) { _ ->
                if (previousPickUp != pickUp) {
                    onHomeStateChanged(homeMapState.homeState)
                }
            }
        }
    }

    // Builds the published map from homeMapState. POI, saved address and taxi markers appear only
    // in stages whose showsMapMarkers is true, while the trip markers in orderAddresses are always
    // passed through.
    fun updateState() {
        val currentState = homeMapState
        val markers: Set<MapMarker>
        val taxiMarkers: Set<MapMarker>
        if (currentState.homeState.showsMapMarkers) {
            val center = currentState.cart?.pickUpAddress?.addressDetails?.coordinates
            val displayState = homeMapState
            // POIs are filtered around the pick-up's coordinates using the event radius. A null
            // centre or radius is handed on to the handler as is.
            val displayedPois = displayingMapPoi.getDisplayedPois(
                center,
                displayState.eventPoiDisplayRadius,
                displayState.pois
            )
            val poiMarkers = displayedPois.map { poi ->
                val icon = when (poi.type.ordinal) {
                    0 -> 2131232450
                    1 -> 2131232457
                    2 -> 2131232451
                    3 -> 2131232452
                    else -> error("Cannot create a poi marker with unknown type $poi")
                }
                MapMarker.Poi(poi.id, poi.address.coordinates, MapMarker.Icon.Drawable(icon))
            }
            val favoriteMarkers = homeMapState.allUserAddresses.map { favorite ->
                val icon = if (favorite.isHome()) {
                    2131232454
                } else if (favorite.isWork()) {
                    2131232458
                } else if (favorite.type == UserAddress.UserAddressType.ACCOUNT) {
                    2131232449
                } else {
                    2131232453
                }
                MapMarker.Favorite(favorite.id, favorite.address.coordinates, MapMarker.Icon.Drawable(icon), favorite.id)
            }
            // The union removes markers that are equal, as Set semantics decide.
            markers = poiMarkers.toSet() + favoriteMarkers.toSet()
            taxiMarkers = homeMapState.taxis.map { taxi ->
                val coordinates = requireNotNull(taxi.coordinates)
                // Rotation derived from the taxi id so that each taxi keeps a stable heading
                MapMarker.Taxi(taxi.id, coordinates, taxi.id.hashCode() % 360.0f)
            }.toSet()
        } else {
            markers = emptySet()
            // Both marker sets are empty, and trip markers can still show.
            taxiMarkers = markers
        }
        val mapElements = MapMarkers(markers, taxiMarkers, homeMapState.orderAddresses)
        val latestState = homeMapState
        // The map receives the negation of isDefaultZoom, along with the shortest taxi ETA.
        _state.value = MapState.DefaultState(mapElements, !latestState.isDefaultZoom, latestState.minimumTaxisEta)
    }

    // The single entry point for map actions. Branches that look things up launch a coroutine and
    // return at once, and the others change state synchronously. A bare return inside a branch
    // leaves handleAction entirely.
    fun handleAction(action: HomeMapAction) {
        when (action) {
            is HomeMapAction.VisibleRegionChanged -> originState.value = action.visibleRegion
            is HomeMapAction.MarkerClicked -> {
                val marker = action.marker
                viewModelScope.launch {
                    // Only markers whose id matches a saved address act on a click. A tapped saved
                    // address becomes the pick-up.
                    val favorite = homeMapState.allUserAddresses.firstOrNull { it.id == marker.id } ?: return@launch
                    val orderAddress = OrderAddress.SimpleAddress(favorite.address)
                    val pickUp = getCartAddress(orderAddress) ?: return@launch
                    updatePickUpAddress(pickUp, orderAddress, null)
                }
            }
            is HomeMapAction.MapLoaded -> viewModelScope.launch { updateState() }
            is HomeMapAction.UserAddressesChanged -> viewModelScope.launch { loadUserAddresses() }
            is HomeMapAction.HomeStateChanged -> onHomeStateChanged(action.homeState)
            is HomeMapAction.PickUpFocusChanged -> {
                // Losing focus restores the default zoom and moves to the recap stage. Gaining
                // focus leaves the default zoom, signals the pre-order stage, and, when there is a
                // pick-up, shows it alone at about 200 m.
                if (!action.isFocused) {
                    homeMapState = homeMapState.copy(isDefaultZoom = true)
                    onHomeStateChanged(HomeUiState.RECAP)
                } else {
                    homeMapState = homeMapState.copy(isDefaultZoom = false)
                    _preOrderEvent.sendEvent(Unit)
                    val cart = homeMapState.cart
                    if (cart != null) {
                        val pickUpAddress = cart.pickUpAddress
                        if (pickUpAddress != null) {
                            val marker = uiMapper.toPickUpMarker(
                                pickUpAddress,
                                uiMapper.labelPosition(pickUpAddress, null)
                            )
                            val location = pickUpAddress.coordinates
                            val zoomLevel = ZoomLevel.Meters(200.0f)
                            val cameraUpdate = MapCameraUpdate.Move.ToLocation(zoomLevel, location, true)
                            val minimumTaxisEta = homeMapState.minimumTaxisEta
                            // Written directly instead of through updateState, so the next
                            // updateState call replaces this focused state with a DefaultState.
                            _state.value = MapState.FocusedPickUpRecapState(marker, cameraUpdate, minimumTaxisEta)
                            // Set to false without any check, just as refreshIsInIleDeFrance does
                            // for the recap.
                            _isInIleDeFrance.value = false
                        }
                    }
                }
            }
            is HomeMapAction.PickUpClicked -> {
                val pickUpAddress = homeMapState.cart?.pickUpAddress
                val schedule = homeMapState.cart?.schedule
                // A POI pick-up with a schedule shows its meeting points, and any other pick-up
                // opens the address search. The two flag arguments are the reverse of those used
                // when a new POI is being chosen in updatePickUpAddress.
                if (pickUpAddress is Location.OnPoi && schedule != null) {
                    val navArgs = uiMapper.toMeetingPointNavArgs(pickUpAddress.poi.id, schedule, pickUpAddress, true, false)
                    _visibleLocationEvent.sendEvent(navArgs)
                } else {
                    openSearchAddress(true)
                }
            }
            is HomeMapAction.MeetingPointSelected -> {
                val meetingPointUiModel = action.meetingPoint
                // Applies only when the current pick-up is a POI. Choosing the same meeting point
                // with the same transport information changes nothing.
                val cart = homeMapState.cart ?: return
                val poiAddress = cart.pickUpAddress as? Location.OnPoi ?: return
                val id = meetingPointUiModel.id
                val transportInformation = uiMapper.toTransportInformation(meetingPointUiModel)
                if (poiAddress.meetingPoint?.id != id || poiAddress.transportInformation != transportInformation) {
                    // The id must belong to one of the POI's own meeting points, or the choice is
                    // ignored.
                    val meetingPoint = poiAddress.poi.meetingPoints.firstOrNull { it.id == id } ?: return
                    val updatedAddress = poiAddress.withMeetingPoint(meetingPoint, transportInformation)
                    val origin = AddressOrigin.Suggestion.MeetingPoint
                    val updatedCart = cart.copy(pickUp = Cart.CartAddress(updatedAddress, origin))
                    // Loading is turned on before the launch and turned off by the callback. An
                    // early return inside updateOrderAddress, when the addresses did not change,
                    // leaves it on.
                    _loadingEvent.value = true
                    addressUpdateJob?.cancel()
                    addressUpdateJob = viewModelScope.launch {
                        val requests = arrayListOf<CartUseCase.Request>(
                            CartUseCase.Request.UpdatePickUpAddressRequest(updatedAddress, origin)
                        )
                        updateOrderAddress(requests, updatedCart) { _loadingEvent.value = false }
                    }
                    return
                }
            }
            is HomeMapAction.PendingMeetingPointSelected -> {
                val meetingPointUiModel = action.meetingPoint
                // Finishes a pick-up parked by updatePickUpAddress for its meeting point. The
                // parked address is updated first, then looked up again by POI and meeting point
                // id and passed back through updatePickUpAddress.
                val pendingAddress = homeMapState.pendingPickUpAddressUpdateWaitingForMeetingPoint
                if (pendingAddress != null) {
                    val meetingPoint = pendingAddress.poi.meetingPoints.firstOrNull {
                        it.id == meetingPointUiModel.id
                    } ?: return
                    val updatedAddress = pendingAddress.withMeetingPoint(
                        meetingPoint,
                        uiMapper.toTransportInformation(meetingPointUiModel)
                    )
                    homeMapState = homeMapState.copy(pendingPickUpAddressUpdateWaitingForMeetingPoint = updatedAddress)
                    val orderAddress = OrderAddress.PoiId(
                        updatedAddress.poi.id,
                        updatedAddress.meetingPoint?.id,
                        updatedAddress.transportInformation
                    )
                    viewModelScope.launch {
                        val pickUp = getCartAddress(orderAddress) ?: return@launch
                        updatePickUpAddress(pickUp, orderAddress, null)
                    }
                    return
                }
            }
            is HomeMapAction.ArrivalTimeClicked -> {
                // With an estimate, the drop-off marker is refreshed and the ETA is shown with the
                // drop-off's label, or an empty label if there is no drop-off. Without an
                // estimate, the drop-off search opens.
                val arrivalTime = computeEstimatedArrival()
                val dropOffAddress = homeMapState.cart?.dropOffAddress
                if (arrivalTime != null) {
                    val cart = homeMapState.cart
                    if (cart != null) {
                        refreshDropOffMarker(cart)
                    }
                    val label = when (dropOffAddress) {
                        is Location.OnAddress -> dropOffAddress.address.label
                        is Location.OnPoi -> dropOffAddress.poi.name
                        is Location.OnUserAddress -> dropOffAddress.userAddress.address.label
                        null -> null
                    }
                    _etaEvent.sendEvent(ArrivalTime(label ?: "", arrivalTime))
                } else {
                    openSearchAddress(false)
                }
            }
            is HomeMapAction.DropOffAddressSelected -> {
                val orderAddress = action.orderAddress
                viewModelScope.launch {
                    val dropOff = getCartAddress(orderAddress) ?: return@launch
                    updateDropOffAddress(dropOff, orderAddress)
                }
            }
            is HomeMapAction.PickUpAddressSelected -> {
                val orderAddress = action.orderAddress
                viewModelScope.launch {
                    val pickUp = getCartAddress(orderAddress) ?: return@launch
                    updatePickUpAddress(pickUp, orderAddress, null)
                }
            }
            is HomeMapAction.PickUpSearchClicked -> openSearchAddress(true)
            is HomeMapAction.DropOffSearchClicked -> openSearchAddress(false)
            is HomeMapAction.PendingDropOffCleared -> {
                homeMapState = homeMapState.copy(pendingPickUpAddressUpdateWaitingForDropOffAddress = null)
            }
            is HomeMapAction.CloseClicked -> homeStateOrchestratorViewModel.onAction(
                HomeStateOrchestratorViewModel.Action.Map.CloseRequested
            )
            HomeMapAction.DropOffClicked -> openSearchAddress(false)
            is HomeMapAction.StreetNumberResultReceived -> {
                when (val result = action.result) {
                    is StreetNumberResult.Selected -> viewModelScope.launch {
                        onStreetNumberAddressSelected(result.address, result.addressType)
                    }
                    is StreetNumberResult.Skipped -> {
                        val request = requireNotNull(result.request as? StreetNumberRequest.ForAddress)
                        viewModelScope.launch {
                            onStreetNumberAddressSelected(request.address, request.addressType)
                        }
                    }
                }
            }
            HomeMapAction.Recenter -> homeStateOrchestratorViewModel.recenter()
            HomeMapAction.Refresh -> viewModelScope.launch { updateState() }
        }
    }

    fun onAction(action: HomeMapAction) = handleAction(action)

    /** The drop-off dialog asked to change the drop-off: its search opens. */
    fun onEstimatedArrivalTimeResult(arrivalTime: app.home.DropOffArrivalTime) = openSearchAddress(false)

    // Each label is placed according to the other end of the trip. Without a pick-up, no trip is
    // returned even if a drop-off exists, and the drop-off marker carries the estimate from
    // computeEstimatedArrival.
    fun buildOrderAddresses(cart: Cart): MapMarkers.Trip? {
        val pickUpLabelPosition = uiMapper.labelPosition(cart.pickUpAddress, cart.dropOffAddress)
        val dropOffLabelPosition = uiMapper.labelPosition(cart.dropOffAddress, cart.pickUpAddress)
        val pickUpAddress = cart.pickUpAddress
        val pickUpMarker = if (pickUpAddress != null) {
            uiMapper.toPickUpMarker(pickUpAddress, pickUpLabelPosition)
        } else {
            null
        }
        val dropOffAddress = cart.dropOffAddress
        val dropOffMarker = if (dropOffAddress != null) {
            uiMapper.toDropOffMarker(dropOffAddress, dropOffLabelPosition, computeEstimatedArrival())
        } else {
            null
        }
        return if (pickUpMarker != null) MapMarkers.Trip(pickUpMarker, dropOffMarker) else null
    }

    // Returns three values: true or false from the check, and null for a missing address or a
    // failed call. Callers treat null differently, as not in the region in updateOrderAddress and
    // as no change in updateServiceArea.
    suspend fun checkIsInIleDeFrance(address: Location?): Boolean? {
        if (address == null) {
            return null
        }
        return checkIfAddressIsInIleDeFrance(address).fold({ response -> response.isInIleDeFrance }, { null })
    }

    // The ride duration and pick-up delay come from the cart's selected estimation. The delay is
    // added only for Scheduled rides. For example, a ride scheduled at 10:00 with a 30-minute ride
    // and a 5-minute pick-up delay arrives at 10:35, and without a schedule or a ride duration the
    // result is null.
    fun computeEstimatedArrival(): ZonedDateTime? {
        val rideDuration = selectedEstimation(homeMapState.cart)?.rideDuration
        val cart = homeMapState.cart
        val schedule = cart?.schedule
        var time: ZonedDateTime? = null
        if (rideDuration != null && schedule != null) {
            var pickUpDelay: Duration? = null
            if (schedule is Cart.Schedule.Scheduled) {
                pickUpDelay = selectedEstimation(cart)?.pickUpDelay
            }
            val arrival = schedule.date().plus(rideDuration)
            time = if (pickUpDelay != null) arrival.plus(pickUpDelay) else arrival
        }
        return time
    }

    // A failed load returns an empty list, so the saved address markers disappear instead of
    // keeping the old ones.
    suspend fun fetchUserAddresses(): List<UserAddress> =
        getUserAddresses(Unit)
            .getOrDefault(emptyList())

    // Every resolved address is marked as a user selection, whatever led to it. A failed or empty
    // lookup returns null, and callers then stop without any message.
    suspend fun getCartAddress(orderAddress: OrderAddress): Cart.CartAddress? {
        val response = getOrderAddress(AddressLookupUseCase.Request(orderAddress)).getOrNull()
        val address = response?.orderAddress
        return if (address != null) Cart.CartAddress(address, AddressOrigin.UserSelection) else null
    }

    fun onHomeStateChanged(homeState: HomeUiState) {
        val currentState = homeMapState
        val cart = currentState.cart
        // Only a move from the recap back to PRE_ORDER sends the pre-order event. Trip markers are
        // rebuilt only for stages that show them and a loaded cart, otherwise they are cleared.
        if (currentState.homeState == HomeUiState.RECAP && homeState == HomeUiState.PRE_ORDER) {
            _preOrderEvent.sendEvent(Unit)
        }
        val orderAddresses = if (homeState.showsOrderAddresses && cart != null) buildOrderAddresses(cart) else null
        homeMapState = homeMapState.copy(orderAddresses = orderAddresses, homeState = homeState)
        updateState()
        if (cart != null) {
            // The check uses the cart read at the start of this call, even if a newer one arrives
            // while it runs.
            viewModelScope.launch {
                refreshIsInIleDeFrance(cart)
            }
        }
    }

    fun openSearchAddress(isPickUp: Boolean) {
        val currentState = homeMapState
        val user = currentState.user
        // The third selection flag is false only for a pick-up search by a user whose
        // isMandatoryAddress is set. The first flag is true only for the drop-off.
        val hasRestrictedPickUp = user != null && user.isMandatoryAddress
        val restrictPickUp = isPickUp && hasRestrictedPickUp
        val cart = currentState.cart
        val address = if (isPickUp) cart?.pickUpAddress else cart?.dropOffAddress
        // The search opens around the current address and city. Only the drop-off search gets a
        // hint text from resources.
        val isImmediate = cart?.schedule is Cart.Schedule.Immediate
        val selectionContext = SearchAddressNavArgs.SelectionContext(!isPickUp, false, !restrictPickUp, isImmediate)
        val locationContext = SearchAddressNavArgs.LocationContext(
            address?.coordinates,
            currentState.currentCity?.city
        )
        val searchHintAttributes = if (isPickUp) {
            null
        } else {
            SearchAddressNavArgs.SearchHintAttributes(uiMapper.resources.getString(2132018419), false)
        }
        val args = SearchAddressNavArgs(address?.addressDetails?.label, selectionContext, locationContext, searchHintAttributes)
        homeNavigationSharedViewModel.navigate(SearchAddressDestination(args))
    }

    // Replaces the drop-off marker with one showing a fresh arrival estimate, keeping its label
    // position. It acts only in the recap, when both a pick-up and a DropOff marker are already
    // shown, and otherwise does nothing.
    fun refreshDropOffMarker(cart: Cart) {
        val currentState = homeMapState
        val orderAddresses = currentState.orderAddresses
        val dropOff = orderAddresses?.dropOff
        if (orderAddresses?.pickUp != null && dropOff != null && dropOff is MapMarker.OrderAddress.DropOff) {
            if (currentState.homeState == HomeUiState.RECAP) {
                val dropOffAddress = cart.dropOffAddress
                val updatedDropOff = if (dropOffAddress != null) {
                    uiMapper.toDropOffMarker(dropOffAddress, dropOff.labelPosition, computeEstimatedArrival())
                } else {
                    null
                }
                // homeMapState is read again here so the pick-up marker kept is the latest one.
                val latestOrderAddresses = homeMapState.orderAddresses
                val updatedOrderAddresses = if (latestOrderAddresses != null) {
                    MapMarkers.Trip(latestOrderAddresses.pickUp, updatedDropOff)
                } else {
                    null
                }
                homeMapState = homeMapState.copy(orderAddresses = updatedOrderAddresses)
                updateState()
            }
        }
    }

    // Sends address changes to the cart. It stops at once if neither address differs from the
    // current cart, so a change that touches only other fields, such as the waiting option, ends
    // here too. A pick-up that is not confirmed to be in Île-de-France, whether false or unknown,
    // is refused with a snackbar, while a cart with no pick-up passes. Loading stays on until the
    // pre-order and cart update succeed or fail.
    suspend fun updateOrderAddress(
        requests: ArrayList<CartUseCase.Request>,
        cart: Cart,
        onUpdated: (Cart) -> Unit
    ) {
        val currentCart = homeMapState.cart
        if (currentCart?.pickUpAddress == cart.pickUpAddress && currentCart?.dropOffAddress == cart.dropOffAddress) {
            logger.debugTagged(logTag, "updateOrderAddress : the addresses didn't change")
            return
        }
        _loadingEvent.value = true
        val pickUpAddress = cart.pickUpAddress
        val isInIleDeFrance = checkIsInIleDeFrance(pickUpAddress)
        if (isInIleDeFrance != true && pickUpAddress != null) {
            _loadingEvent.value = false
            _snackbarEvent.sendEvent(uiMapper.resources.getString(2132018979))
            return
        }
        pendingPickUpUpdater.createPreOrderAndUpdateCart(
            cart,
            onFailure = { _loadingEvent.value = false },
            toRequests = { requests },
            onUpdateResult = { updatedCart ->
                _loadingEvent.value = false
                onUpdated(updatedCart)
            },
            shouldCheckDuplicates = false
        )
    }

    // Does nothing unless a pick-up was parked for a waiting option. The parked address is looked
    // up again and resubmitted with the chosen option, which sends it down the cart update path of
    // updatePickUpAddress.
    fun onWaitingOptionChangedForAddressUpdate(waitingOption: WaitingOption) {
        val pendingAddress = homeMapState.pendingPickUpAddressUpdateWaitingForWaitingOption
        if (pendingAddress != null) {
            val orderAddress = pendingAddress.orderAddress
            viewModelScope.launch {
                val pickUp = getCartAddress(orderAddress) ?: return@launch
                updatePickUpAddress(pickUp, orderAddress, waitingOption)
            }
        }
    }

    // Takes the three shared objects the constructor cannot get on its own; everything else is
    // supplied elsewhere.
    fun interface HomeMapViewModelFactory {
        fun create(
            homeStateOrchestratorViewModel: HomeStateOrchestratorViewModel,
            homeNavigationSharedViewModel: HomeNavigationSharedViewModel,
            waitingOptionResultSharedViewModel: WaitingOptionResultSharedViewModel
        ): HomeMapViewModel
    }

    // The three pending fields hold a pick-up parked until a meeting point, a drop-off or a
    // waiting option is chosen. updatePickUpAddress clears the meeting point and waiting option
    // ones when an address reaches the cart.
    data class State(
        val user: User?,
        val orderAddresses: MapMarkers.Trip?,
        val homeState: HomeUiState,
        val pois: List<Poi>,
        val allUserAddresses: List<UserAddress>,
        val taxis: List<Taxi>,
        val minimumTaxisEta: Duration?,
        val cart: Cart?,
        val currentCity: GetTaxiOperatorCityUseCase.Response?,
        val pendingPickUpAddressUpdateWaitingForMeetingPoint: Location.OnPoi?,
        val pendingPickUpAddressUpdateWaitingForDropOffAddress: Location?,
        val pendingPickUpAddressUpdateWaitingForWaitingOption: Location?,
        val isDefaultZoom: Boolean,
        val eventPoiDisplayRadius: Distance?
    )
}

// The home map's names for what the app's models hold.
private val Location.coordinates get() = location
private val Location.addressDetails get() = address
private val Location.orderAddress get() = toFavorite()
/**
 * True only for a POI pick-up whose POI type is AIRPORT.
 */
private val Location.isAirport get() = this is Location.OnPoi && poi.type == Poi.PoiType.AIRPORT
/**
 * Falls back from the display label to the label, then to the address's string form.
 */
internal val Poi.name get() = labelToDisplay ?: label ?: address.toString()
internal val UserAddress.address get() = details
private val Taxi.coordinates get() = location

/**
 * Returns a copy of the POI address with both the meeting point and its transport information
 * replaced. A null transport information clears the old one.
 */
private fun Location.OnPoi.withMeetingPoint(
    meetingPoint: app.model.MeetingPoint,
    transportInformation: Location.OnPoi.TransportInformation?,
) = copy(meetingPoint = meetingPoint, transportInformation = transportInformation)
