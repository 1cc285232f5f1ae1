package fr.quarevan.app.ui.module.ordertracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.model.Booking
import app.model.Coordinates
import app.service.VehicleService
import base.BaseViewModel
import android.content.res.Resources
import app.booking.update.RemoveBookingInteractor
import app.booking.update.LoadBookingInteractor
import app.model.CallConfirmationRequest
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.ordertracking.state.DialogState
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.Outcome as Result2
import event.Event
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import livedata.sendEvent
import app.address.Address
import app.booking.navigation.BookingDetailToWalkingGuideAction
import app.meetingpoint.MeetingPointId
import app.ordertracking.ui.OrderTrackingContentUiModel
import fr.quarevan.app.ui.module.walkingguide.WalkingGuideArgs
import maininfo.MainInfoMapper
import app.logout.GetCurrentUserUseCase
import app.model.User
import monitoring.Monitor
import guide.MeetingPointGuideUseCase
import bookinghistory.TripListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.flow.ResourceFlowUseCase
import app.resources.KioskDetailsResponse
import app.booking.update.BookingUpdatesUseCase
import app.model.BookingDetail
import jalvilin.TaxiMapViewModel
import ordertracking.ui.BookingLoader

/**
 * Follows the booking of [args]: [BookingLoader] collects the booking service's polled updates
 * ([bookingUseCase]); the booking and its taxi's position give the pickup and the vehicle markers;
 * a booking that ends, or is no longer under way, leaves the screen.
 */
class OrderTrackingViewModel(
    val args: OrderTrackingArgs,
    private val bookingRepository: VehicleService,
    logger: Logger,
    private val resources: Resources,
    private val removeBookingInteractor: RemoveBookingInteractor,
    mainInfoMapperFactory: MainInfoMapper.MainInfoMapperFactory,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val monitor: Monitor,
    val meetingPointUseCase: MeetingPointGuideUseCase,
    val tripListUseCase: TripListUseCase,
    val stateUpdateUseCase: ResourceFlowUseCase,
    val loadBookingUseCase: LoadBookingInteractor,
) : BaseViewModel<TrackingAction, Any>(logger) {

    /** Builds the view model of the booking whose args the screen was opened with. */
    class Factory(
        private val bookingRepository: VehicleService,
        private val logger: Logger,
        private val resources: Resources,
        private val removeBookingInteractor: RemoveBookingInteractor,
        private val mainInfoMapperFactory: MainInfoMapper.MainInfoMapperFactory,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val monitor: Monitor,
        private val meetingPointUseCase: MeetingPointGuideUseCase,
        private val tripListUseCase: TripListUseCase,
        private val stateUpdateUseCase: ResourceFlowUseCase,
        private val loadBookingUseCase: LoadBookingInteractor,
    ) {
        fun create(handle: SavedStateHandle): OrderTrackingViewModel = OrderTrackingViewModel(
            requireNotNull(handle.get<OrderTrackingArgs>("args")), bookingRepository, logger, resources, removeBookingInteractor, mainInfoMapperFactory, getCurrentUserUseCase, monitor, meetingPointUseCase, tripListUseCase, stateUpdateUseCase, loadBookingUseCase,
        )
    }

    /**
     * What the screen tracks: the last booking received, the user's last known position, the
     * signed-in user, the pickup's meeting point when it has a walking guide (text), whether a
     * cancellation is under way (loading), whether the booking's flag is still to be checked
     * (checkFlagged), the toggled visibility (flag, [ordertracking.ui.FlagStateUpdater]) and the
     * trips' fares (items, [ordertracking.ui.MapStateUpdater]) and the resources' last state
     * update (stateUpdate, [stateUpdateCollect]), and the screen's mode (mode, null until
     * [visibilityToggle] switches it to tracking through dalritro.RecapStateMapper) with whether
     * the tracking is paused (isPaused), the last update [ordertracking.ui.BookingLoader] received
     * (bookingInfo) and whether its details are left out of the sheet (skipDetails).
     */
    data class OrderTrackingState(
        val booking: Booking? = null,
        val userLocation: Coordinates? = null,
        val user: User? = null,
        val text: String? = null,
        val loading: Boolean = false,
        val checkFlagged: Boolean = true,
        val flag: Boolean = false,
        val items: List<*>? = null,
        val stateUpdate: KioskDetailsResponse.StateUpdate? = null,
        val mode: Mode? = null,
        val isPaused: Boolean = false,
        val bookingInfo: app.model.BookingInfo2? = null,
        val skipDetails: Boolean = false,
    ) {
        enum class Mode { TRACKING }
    }

    /** The name dalritro.RecapStateMapper reads the state under. */
    typealias State = OrderTrackingState

    private val stateFlow = MutableStateFlow(OrderTrackingState())
    val uiState: StateFlow<OrderTrackingState> = stateFlow

    /** The booking the screen tracks ([LoadBookingLambda] loads it again by its id). */
    val currentBooking: OrderTrackingArgs get() = args

    /** The current state; each assignment is published on [uiState]. */
    var state: OrderTrackingState
        get() = stateFlow.value
        set(value) { stateFlow.value = value }

    /** Replaces the state by what [updater] makes of [state]. */
    fun reduce(state: OrderTrackingState, updater: (OrderTrackingState) -> Any?) {
        this.state = updater(state) as OrderTrackingState
    }

    /** Replaces the state published on [uiState] by what [updater] makes of it. */
    fun dispatch(uiState: StateFlow<OrderTrackingState>, updater: (OrderTrackingState) -> Any?) {
        state = updater(uiState.value) as OrderTrackingState
    }

    /** The state's string form, as ordertracking.ui.StateToStringEmitter publishes it. */
    val stateChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The visibility that [visibilityToggle] flips into the state's flag. */
    val toggleUseCase = visibility.ToggleUseCase(logger)

    /** Whether a cancellation is under way; [ObserveLoadingFlowLambda] copies it into the state. */
    val loadingFlow = MutableStateFlow(false)

    /** The collection of the pickup meeting point's walking guide, started again on each booking received. */
    var phoneNumberJob: Job? = null

    /** The job collecting a tracking update's labels (app.compose.content.EventLambda restarts it). */
    var labelJob: Job? = null

    internal val mutableMapPaddingState = MutableLiveData(OrderTrackingUiModel(OrderTrackingUiModel.MapEvent.NoOp))
    val mapPaddingState: LiveData<OrderTrackingUiModel> = mutableMapPaddingState

    internal val mutablePickUpMarkers = MutableLiveData<Coordinates>()
    val pickUpMarkers: LiveData<Coordinates> = mutablePickUpMarkers

    internal val mutableVehicleLocations = MutableLiveData<Coordinates>()
    val vehicleLocations: LiveData<Coordinates> = mutableVehicleLocations

    internal val mutableMapTargets = MutableLiveData<Event<Unit>>()
    val mapTargets: LiveData<Event<Unit>> = mutableMapTargets

    /** The dialog over the map: a call or the cancellation to confirm, a failure; null when none. */
    private val mutableDialog = MutableStateFlow<DialogState?>(null)
    val dialog: StateFlow<DialogState?> = mutableDialog

    /** The details of a booking as tracking shows them (no price). */
    private val mainInfoMapper = mainInfoMapperFactory.create(false, MainInfoMapper.MainInfoContext.ORDER_TRACKING)

    /** The screen over the map: a loader until the booking is read, then the sheet (the booking's addresses and details, and the ride's actions). */
    internal val mutableSheet = MutableStateFlow(OrderTrackingUiState())
    val sheet: StateFlow<OrderTrackingUiState> = mutableSheet

    /** The confirmed calls, each as its number and the booking's trip id joined by a comma. */
    val serviceContactChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The notes of a call that could not be made, for the log. */
    val messages = Messages(logger)

    class Messages(private val logger: Logger) {
        fun post(message: String) = logger.warn("OrderTracking", message)
    }

    init {
        viewModelScope.launch { stateLoader(this@OrderTrackingViewModel) }
        viewModelScope.launch(block = ObserveLoadingFlowLambda(this))
        // The fares of the user's last trips, into the state's items.
        viewModelScope.launch(block = LoadTripListLambda(this))
        // The resources' state updates, into the state.
        viewModelScope.launch { stateUpdateCollect(this@OrderTrackingViewModel) }
        viewModelScope.launch {
            uiState.map { it.loading }.distinctUntilChanged().collect { loading -> mutableSheet.update { it.copy(isLoading = loading) } }
        }
        // A walking guide found (or lost) for the pickup's meeting point changes the sheet's pickup line.
        viewModelScope.launch {
            uiState.map { it.text }.distinctUntilChanged().collect {
                val booking = state.booking ?: return@collect
                mutableSheet.update { ui -> if (ui.kind is OrderTrackingUiState.Sheet.State) ui.copy(kind = sheetOf(booking)) else ui }
            }
        }
    }

    /** The booking's updates, polled every [POLL_INTERVAL] ([BookingLoader] collects them). */
    val bookingUseCase = BookingUpdatesUseCase(logger, bookingRepository, POLL_INTERVAL)

    /** The taxi marker's view model of the screen ([start] gives it). */
    lateinit var taxiMapViewModel: TaxiMapViewModel

    /** The navigation under way ([navigate]); BookingLoader cancels it before leaving. */
    var navigationJob: Job? = null

    /**
     * Starts the tracking ([BookingLoader]) once the screen gives its taxi marker's view model; a
     * screen created again keeps the tracking already under way.
     */
    fun start(taxiMapViewModel: TaxiMapViewModel) {
        if (this::taxiMapViewModel.isInitialized) return
        this.taxiMapViewModel = taxiMapViewModel
        viewModelScope.launch { BookingLoader(this@OrderTrackingViewModel).load() }
    }

    /** Runs the navigation [action] from [state]. */
    fun navigate(state: OrderTrackingState, action: (OrderTrackingState) -> Unit) {
        navigationJob = viewModelScope.launch { action(state) }
    }

    /** The booking could not be followed: its error's message is shown. */
    fun handleBookingError(error: Throwable) = emitEvent(OrderTrackingEvent.ShowError(errorUiModelMapper.map(error)))

    /** Shows the booking of [detail]: the sheet of its addresses and details, and its pickup on the map. */
    fun showBookingDetails(detail: BookingDetail) {
        val booking = detail.booking
        state = state.copy(booking = booking)
        mutableSheet.update { it.copy(kind = sheetOf(booking)) }
        booking.pickUp.location?.let { mutablePickUpMarkers.value = it }
    }

    /** The error's retry: the cancellation is sent again. */
    fun retryCancel() {
        dismissError()
        onAction(TrackingAction.ConfirmCancel)
    }

    fun dismissError() = mutableSheet.update { it.copy(errorModel = null) }

    /** The message of an error of the tracking (dalritro.RecapFareUpdater). */
    val errorUiModelMapper = app.error.ErrorMessageMapper(resources)

    /** Shows [event]: an error's message in the tracking's message dialog. */
    fun emitEvent(event: OrderTrackingEvent) = when (event) {
        is OrderTrackingEvent.ShowError -> mutableDialog.value = DialogState.CallFailure(event.errorUiModel.message)
    }

    /** Frames the pickup and the taxi again. */
    fun recentre() = mutableMapTargets.sendEvent(Unit)

    /** Follows the screen's view state; the map draws from the live data above, so nothing more is needed here. */
    suspend fun collectViewState(fragment: OrderTrackingFragment) = Unit

    /** Follows the screen's one-off events: a confirmed call opens the dialer on its number. */
    suspend fun collectEvents(fragment: OrderTrackingFragment) {
        serviceContactChannel.collect { fragment.externalNavigator.sendResult(it.substringBefore(','), null) }
    }

    fun onAction(action: TrackingAction) {
        when (action) {
            is TrackingAction.UserLocationUpdated -> state = state.copy(userLocation = action.coordinates)
            TrackingAction.OnCallDriver -> confirmCall(CallConfirmationRequest.DRIVER, R.string.tracking_call_driver_confirm)
            TrackingAction.OnCallAssistance -> confirmCall(CallConfirmationRequest.ASSISTANCE, R.string.tracking_call_assistance_confirm)
            is TrackingAction.ConfirmCall -> {
                val booking = state.booking
                val number = when (action.callType) {
                    CallConfirmationRequest.DRIVER -> booking?.driverPhone
                    CallConfirmationRequest.ASSISTANCE -> booking?.clientServicePhone
                }
                mutableDialog.value = if (number.isNullOrBlank()) DialogState.CallFailure(resources.getString(R.string.tracking_call_failure)) else null
                val event = if (action.callType == CallConfirmationRequest.DRIVER) Monitor.MonitorEventType.CALL_DRIVER else Monitor.MonitorEventType.CUSTOMER_SERVICE
                viewModelScope.launch { serviceContact(number, booking?.tripId, this@OrderTrackingViewModel, event) }
            }
            TrackingAction.Cancel -> mutableDialog.value = DialogState.ConfirmCancel(
                resources.getString(R.string.booking_cancellation_body),
                resources.getString(R.string.tracking_cancel_yes),
                resources.getString(R.string.tracking_cancel_no),
            )
            TrackingAction.ConfirmCancel -> {
                mutableDialog.value = null
                viewModelScope.launch {
                    // Once cancelled, the booking is no longer under way: the screen leaves.
                    loadingFlow.value = true
                    val result = removeBookingInteractor.execute(RemoveBookingInteractor.Params(args.bookingId))
                    loadingFlow.value = false
                    if (result is Result2.Success<*>) {
                        navigateBack()
                    } else {
                        // The failure offers a retry, to keep the ride, or to call the assistance.
                        mutableSheet.update {
                            it.copy(errorModel = OrderTrackingUiState.ErrorModel(
                                resources.getString(R.string.tracking_cancel_failure), resources.getString(R.string.cmn_retry),
                                resources.getString(R.string.error_cancel), resources.getString(R.string.calling_button_call_assistance),
                            ))
                        }
                    }
                }
            }
            TrackingAction.OnDismissDialog -> mutableDialog.value = null
            TrackingAction.Back -> navigateBack()
            // The guide of the pickup's meeting point, which the sheet offers only then.
            TrackingAction.WalkingGuide -> state.text?.let {
                navigate(BookingDetailToWalkingGuideAction(WalkingGuideArgs(it, args.bookingId)))
            }
            else -> Unit
        }
    }

    /**
     * The sheet of [booking]: its pickup (with its meeting point) and drop-off lines, its details,
     * and the calls and the cancellation: the driver once a taxi is assigned, the cancellation
     * while the booking allows it.
     */
    /** The ride is over: the sheet folds down and the screen leaves. */
    fun endTracking() {
        mutableSheet.update { ui -> (ui.kind as? OrderTrackingUiState.Sheet.State)?.let { ui.copy(kind = it.copy(state = OrderTrackingUiState.Sheet.State.OrderTrackingState.END_OF_TRACKING)) } ?: ui }
        navigateBack()
    }

    private fun sheetOf(booking: Booking): OrderTrackingUiState.Sheet.State {
        val mainInfo = mainInfoMapper.toMainInfo(app.model.BookingInfo2(app.model.BookingDetail(booking, lostPropertyEmail = "", reclamationEmail = ""), Booking.BookingPhase.OTHER), false, null)
        val items = buildList {
            if (booking.taxi != null) add(item(R.string.calling_button_call_driver, TrackingAction.OnCallDriver))
            add(item(R.string.calling_button_call_assistance, TrackingAction.OnCallAssistance))
            if (booking.isCancelable) add(item(R.string.tracking_cancel, TrackingAction.Cancel))
        }
        return OrderTrackingUiState.Sheet.State(
            OrderTrackingContentUiModel(
                pickup = Address(mainInfo.departure.label, state.text?.let { MeetingPointId(it) }),
                dropOff = mainInfo.destination?.let { Address(it.label) },
                bookingDetailsUiModel = mainInfoMapper.toBookingDetailsUiModel(booking, null),
            ),
            items,
            resources.getString(R.string.booking_flow_title_default),
        )
    }

    private fun item(label: Int, action: TrackingAction) = OrderTrackingUiState.Entry(resources.getString(label), OrderTrackingUiState.Entry.Kind(action))

    private fun confirmCall(request: CallConfirmationRequest, title: Int) {
        mutableDialog.value = DialogState.ConfirmCall(
            resources.getString(title), resources.getString(R.string.call), resources.getString(R.string.cancel), request,
        )
    }

    companion object {
        /** The pause between two polls of the booking. */
        val POLL_INTERVAL: Duration = Duration.ofSeconds(5)
    }
}
