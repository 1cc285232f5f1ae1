/*
 * Keeps the map screen's state as one immutable State snapshot that is only replaced through
 * updateState, which can also re-map it into uiState with the current permission status. On
 * creation it loads the refresh rule and starts collecting login and location-enabled changes.
 * handleAction turns user actions into state changes, G7 Connect checks, dialog events or
 * navigation effects. A G7 Connect check runs only when no earlier check location or refresh
 * distance exists, or the user has moved farther than that distance, and a successful check
 * records its location for the next comparison.
 */
package homemap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import androidx.navigation.ActionOnlyNavDirections as NavAction
import domain.G7ConnectEnabledUseCase
import domain.RefreshRuleUseCase
import event.Event
import fr.quarevan.app.ui.module.home.map.HomeMapContract
import geo.DistanceComputer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.sendEvent
import location.GeoLocator
import app.log.Logger
import login.RequireLoginStateFlowInteractor
import login.LoginState
import app.model.Coordinates
import app.provider2.EmptyNavigationResult as NavigationSharedViewModel
import permission.PermissionHelper
import app.analytics3.Tracker
import app.util.requireValue

class MapViewModel(
    requireLoginStateFlowInteractor: RequireLoginStateFlowInteractor,
    logger: Logger,
    private val getRefreshRule: RefreshRuleUseCase,
    private val isG7ConnectEnabled: G7ConnectEnabledUseCase,
    private val uiMapper: MapUiMapper,
    private val distanceComputer: DistanceComputer,
    geoLocator: GeoLocator,
    private val permissionHelper: PermissionHelper,
    private val tracker: Tracker,
    private val navigationSharedViewModel: NavigationSharedViewModel,
) : BaseViewModel<MapAction, HomeMapContract.HomeMapEffect>(logger) {

    /**
     * Callers supply the navigation view model when creating an instance; the other constructor
     * dependencies are not passed here.
     */
    fun interface Factory {
        fun create(navigationSharedViewModel: NavigationSharedViewModel): MapViewModel
    }

    /**
     * The defaults describe a logged-out user with no refresh rule, no G7 Connect response, no
     * known location and location reported as disabled.
     */
    data class State(
        val loginState: LoginState = LoginState.LoggedOut,
        val refreshRule: RefreshRuleUseCase.Result? = null,
        val isG7ConnectEnabledResponse: G7ConnectEnabledUseCase.Response? = null,
        val lastCheckedLocation: Coordinates? = null,
        val userLocation: Coordinates? = null,
        val isLocationEnabled: Boolean = false,
    )

    /**
     * The setter is private, so code outside this class can only read the snapshot; every write
     * inside goes through updateState.
     */
    var state: State = State()
        private set

    /**
     * Declared before the init block because Kotlin runs initializers in order, and the coroutines
     * started in init may call updateState, which writes to this LiveData.
     */
    private val mutableUiState = MutableLiveData(
        uiMapper.map(state, permissionHelper.isGranted()),
    )
    val uiState: LiveData<MapViewState> = mutableUiState
    private val mutableDialogEvents = MutableLiveData<Event<MapViewState.Dialog>>()
    val dialogEvents: LiveData<Event<MapViewState.Dialog>> = mutableDialogEvents

    init {
        onInitialState()
        observeLoginState(requireLoginStateFlowInteractor)
        observeLocationEnabledChanges(geoLocator)
    }

    private fun onInitialState() {
        viewModelScope.launch {
            val refreshRule = getRefreshRule.execute(Unit).getOrNull()
            // notifyUi is false, so the result is stored in state without re-mapping uiState.
            state.updateState(false, StateUpdater(this@MapViewModel, refreshRule) as State.() -> State)
        }
    }

    private fun observeLocationEnabledChanges(geoLocator: GeoLocator) {
        geoLocator.locationEnabled()
            .onEach { isEnabled ->
                // The UI is only refreshed when location gets disabled.
                state.updateState(!isEnabled) {
                    // Example: if location turns off, userLocation becomes null and the UI is
                    // refreshed; if it turns back on, the stored location, possibly still null, is
                    // kept without a UI refresh.
                    copy(
                        isLocationEnabled = isEnabled,
                        userLocation = if (isEnabled) {
                            userLocation
                        } else {
                            null
                        },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observeLoginState(interactor: RequireLoginStateFlowInteractor) {
        viewModelScope.launch {
            // requireValue unwraps the flow, and the collection lasts as long as viewModelScope,
            // refreshing the UI on every emitted login state.
            interactor.execute(Unit).requireValue().collect { loginState ->
                state.updateState(true, LoginStateUpdate(loginState))
            }
        }
    }

    fun handleAction(action: MapAction) {
        when (action) {
            is MapAction.MoveToLocation -> {
                // The new position is stored silently; whether it triggers a G7 Connect check
                // depends on refreshRules, which compares it with the last checked location.
                state.updateState(false) {
                    copy(userLocation = action.coordinates)
                }
                val needsCheck = refreshRules(action.coordinates)
                if (needsCheck) {
                    checkG7Connect(action.coordinates)
                }
            }

            // Rechecks at the stored userLocation, which is null when location was disabled or no
            // move happened yet.
            MapAction.Back -> checkG7Connect(state.userLocation)

            MapAction.Refresh -> {
                // The checks run in order: missing permission first, then disabled location, and
                // only then the stored G7 Connect response.
                when {
                    !permissionHelper.isGranted() -> {
                        mutableDialogEvents.sendEvent(
                            MapViewState.Dialog(
                                message = uiMapper.resources.getString(2132018051, uiMapper.resources.getString(2132017236)),
                                moreInfo = uiMapper.resources.getString(2132018086),
                                button = uiMapper.resources.getString(2132017993),
                            ),
                        )
                    }

                    !state.isLocationEnabled -> {
                        mutableDialogEvents.sendEvent(
                            MapViewState.Dialog(
                                message = uiMapper.resources.getString(2132018050, uiMapper.resources.getString(2132017236)),
                                moreInfo = uiMapper.resources.getString(2132018086),
                                button = uiMapper.resources.getString(2132017993),
                            ),
                        )
                    }

                    else -> {
                        // A null response, or one that is neither Connected nor Error, leaves the
                        // screen unchanged.
                        when (val response = state.isG7ConnectEnabledResponse) {
                            is G7ConnectEnabledUseCase.Response.Connected -> {
                                // The event is tracked before navigating, so every navigation to
                                // G7 Connect from here is recorded.
                                tracker.track(Tracker.TrackerEventType.NAVIGATE_G7_CONNECT, null)
                                navigationSharedViewModel.navigate(NavAction(2131361891))
                            }

                            is G7ConnectEnabledUseCase.Response.Error -> {
                                mutableDialogEvents.sendEvent(uiMapper.mapError(response))
                            }

                            else -> {}
                        }
                    }
                }
            }

            MapAction.Retry -> {
                when {
                    // When permission is granted and location is enabled, Retry does nothing.
                    !permissionHelper.isGranted() -> navigate(HomeMapContract.HomeMapEffect.Denied)
                    !state.isLocationEnabled -> navigate(HomeMapContract.HomeMapEffect.Disabled)
                }
            }
        }
    }

    private fun checkG7Connect(g7ConnectLocation: Coordinates?) {
        viewModelScope.launch {
            val result = isG7ConnectEnabled.execute(
                G7ConnectEnabledUseCase.Params(g7ConnectLocation),
            )
            // The first callback is handed to EventHandler with kind 0; the second stores the
            // response together with the location it was checked for.
            result.observe(
                {
                    EventHandler(this@MapViewModel, 0).invoke(it)
                },
                { response ->
                    state.updateState(true) {
                        // Recording lastCheckedLocation here gives refreshRules its reference
                        // point for later moves.
                        copy(isG7ConnectEnabledResponse = response, lastCheckedLocation = g7ConnectLocation)
                    }
                },
            )
        }
    }

    // Checks again when nothing was checked yet or the user moved farther than the refresh distance.
    private fun refreshRules(location: Coordinates): Boolean {
        val lastCheckedLocation = state.lastCheckedLocation
        val refreshDistance = state.refreshRule?.distance
        // Example: last checked point A, refresh distance 500, new point 600 away from A gives 600
        // > 500, so true; at 400 away it gives false, and a missing point or rule gives true.
        return if (lastCheckedLocation != null && refreshDistance != null) {
            distanceComputer.distance(lastCheckedLocation, location) > refreshDistance
        } else {
            true
        }
    }

    /**
     * The block runs on the receiver, which callers pass as the current state, and its result
     * replaces state at once; uiState is re-mapped only when notifyUi is true, with permission
     * read at that moment.
     */
    fun State.updateState(notifyUi: Boolean, block: State.() -> State) {
        val newState = block()
        state = newState
        if (notifyUi) {
            uiMapper
                .map(newState, permissionHelper.isGranted())
                .also { mutableUiState.value = it }
        }
    }
}
