/*
 * Loads one booking's detail together with the current user, the waiting-option payment state, a
 * vehicle price estimate and a departure meeting point, and turns them into screen states.
 * loadBooking starts three use cases at once, merges their outcomes into InternalContentState and
 * then publishes Loading, Content or Error through the state flow. onAction routes each screen
 * event, reading from that shared internal state to navigate, emit one-shot contact events or
 * cancel the booking. Screen models are rebuilt each time by passing internalState to
 * uiMapper.toBookingUiModel. After a cancellation, this view model signals refreshBookingViewModel
 * and then navigationChannel, in that order.
 */
package fr.quarevan.app.ui.module.booking.detail

import app.routing.DeleteUserAddressUseCase

import app.analytics3.AnalyticsProperties
import app.analytics3.Tracker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import bookings.GetBookingDetailUseCase
import app.booking.update.RemoveBookingInteractor

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import app.booking.navigation.BookingDetailToBookingEditionAction
import app.booking.navigation.BookingDetailToAlriVioDetailAction
import app.booking.navigation.BookingDetailToOrderTrackingAction
import app.booking.navigation.BookingDetailToRateBookingAction
import app.booking.navigation.BookingDetailToWalkingGuideAction

import app.model.AddressType
import app.model.BookingDetail
import app.model.BookingInfo2 as BookingInfo
import app.model.User

import event.AddressListEvent
import effects.ContactEvent

import app.error.ErrorResult

import event.Event

import extensions.emit

import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.edit.BookingEditionArgs
import fr.quarevan.app.ui.module.booking.rating.RateBookingArgs
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingArgs
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import fr.quarevan.app.ui.module.walkingguide.WalkingGuideArgs

import guide.RequireWalkingGuideFlowInteractor

import app.meetingpoint.MeetingPointId

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.log.Logger

import monitoring.Monitor
import monitoring.RequestParamsMapper

import app.booking.notice.NoticeFormatter

import mapper.DeleteMessageMapper

import app.cart.EstimatePriceUseCase

import refresh.RefreshBookingViewModel

import usecase.Outcome as Result2

import app.logout.GetCurrentUserUseCase

import waitingoption.IsWaitingOptionEnabled

/**
 * Built through assisted injection: the booking id is supplied at runtime via
 * ViewModelFactory.create and everything else comes from the graph. Construction starts a load at
 * once from init.
 */
class BookingDetailViewModel @AssistedInject constructor(
    val logger: Logger,
    val getBookingDetail: GetBookingDetailUseCase,
    val getCurrentUserInteractor: GetCurrentUserUseCase,
    val emailComponentFactory: NoticeFormatter,
    val removeBookingInteractor: RemoveBookingInteractor,
    val removeAlriVioInteractor: DeleteUserAddressUseCase,
    val getVehiclePrice: EstimatePriceUseCase,
    val requireHasWalkingGuideFlowInteractor: RequireWalkingGuideFlowInteractor,
    val isWaitingOptionEnabled: IsWaitingOptionEnabled,
    val refreshBookingViewModel: RefreshBookingViewModel,
    val uiMapper: BookingDetailUiMapper,
    val deleteMessageMapper: DeleteMessageMapper,
    val monitor: Monitor,
    val tracker: Tracker,
    @Assisted bookingId: String
) : BaseViewModel<BookingDetailEvent, AddressListEvent>(logger) {

    /**
     * Holds the coroutine that fills in the departure meeting point. Each successful load cancels
     * the previous one, so a job started for an earlier load cannot write its id into the newer
     * state.
     */
    var loadJob: Job? = null
    /**
     * Starts in Loading because init launches a load straight away; every later screen transition
     * writes this value.
     */
    val state = MutableStateFlow<BookingDetailState>(BookingDetailState.Loading)
    val stateFlow = state.asStateFlow()

    /**
     * Snapshot of everything loaded so far, replaced through copy rather than mutated in place.
     * Loads, cancellation and order tracking all read bookingId from here, so changing it in
     * reloadBooking redirects all of them.
     */
    var internalState = InternalContentState(bookingId = bookingId)

    /**
     * One-shot contact events, either a phone call or an email draft. With no replay configured,
     * only collectors subscribed at the moment of emission receive them.
     */
    val eventChannel = MutableSharedFlow<ContactEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Emits Unit once a cancellation succeeded, so the screen can close; it carries no payload.
     */
    val navigationChannel = MutableSharedFlow<Unit>()
    val navigationFlow = navigationChannel.asSharedFlow()

    /**
     * Error text wrapped in Event so it is consumed once. It is used when the waiting option
     * reports invalid parameters, while the content still shows.
     */
    val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage = mutableErrorMessage

    /**
     * Runs after the property initializers above it, so state and internalState already exist when
     * loadBooking writes to them.
     */
    init {
        loadBooking()
    }
    /**
     * Only bookingId is required. Every other field stays null until its matching load succeeds,
     * and the UI mapper may return null when it cannot build a model from what is present.
     */
    data class InternalContentState(
        val bookingId: String,
        val user: User? = null,
        val bookingInfo: BookingInfo? = null,
        val departureWalkingGuideMeetingPointId: MeetingPointId? = null,
        val vehiclePrice: Double? = null,
        val waitingOptionResponse: IsWaitingOptionEnabled.PaymentInfoState? = null
    )

    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            bookingId: String
        ): BookingDetailViewModel
    }

    /**
     * Each branch reads the current internalState at call time. Actions that need a loaded booking
     * do nothing, or show Error, when bookingInfo is still null.
     */
    fun onAction(action: BookingDetailEvent) {
        when (action) {
            is BookingDetailEvent.Refresh -> reloadBooking(
                newBookingId = action.newBookingId,
                wasUpdated = action.wasUpdated
            )
            // Nothing is cancelled here. The current content is shown again with a confirmation
            // message chosen from the booking's state, and the screen answers with ConfirmRemove.
            BookingDetailEvent.Remove -> {
                val bookingInfo = internalState.bookingInfo
                val uiModel = uiMapper.toBookingUiModel(internalState)
                val newState = if (bookingInfo != null && uiModel != null) {
                    val message = deleteMessageMapper.map(bookingInfo.bookingDetail.booking.state)
                    BookingDetailState.Content(
                        booking = uiModel,
                        confirmDeleteState = Event(message)
                    )
                } else {
                    BookingDetailState.Error(null)
                }
                state.value = newState
            }
            is BookingDetailEvent.ConfirmRemove -> {
                // Monitoring and analytics run only when a booking is loaded. The cancellation
                // request below still goes out with internalState.bookingId even without one.
                internalState.bookingInfo?.bookingDetail?.booking?.let { booking ->
                    monitor.track(
                        Monitor.MonitorEventType.CANCEL_BOOKING,
                        RequestParamsMapper.map(booking)
                    )
                    tracker.track(
                        Tracker.TrackerEventType.CANCEL_BOOKING,
                        AnalyticsProperties.bookingCancelProperties(
                            booking
                        )
                    )
                }
                viewModelScope.launch {
                    // Shows Loading during the request. On success, the shared refresh signal is
                    // sent before navigation, so other screens are told before this one closes.
                    // Any other outcome is expected to carry an error, which showError puts on top
                    // of the content.
                    state.value = BookingDetailState.Loading
                    val result = removeBookingInteractor.execute(
                        RemoveBookingInteractor.Params(internalState.bookingId)
                    )
                    if (result is Result2.Success<*>) {
                        refreshBookingViewModel.refreshEvents.emit(Unit)
                        navigationChannel.emit(Unit)
                    } else {
                        showError(requireNotNull(result.errorOrNull()))
                    }
                }
            }
            is BookingDetailEvent.Edit -> {
                // Edition uses the loaded booking's own id rather than internalState.bookingId,
                // and does nothing before the detail has loaded.
                internalState.bookingInfo?.let { bookingInfo ->
                    navigate(
                        BookingDetailToBookingEditionAction(
                            BookingEditionArgs(bookingInfo.bookingDetail.booking.id, null)
                        ),
                        null
                    )
                }
            }
            is BookingDetailEvent.SeeOnMap -> {
                // Order tracking needs only the id, so it opens even before the detail has loaded.
                navigate(
                    BookingDetailToOrderTrackingAction(
                        OrderTrackingArgs(internalState.bookingId)
                    ),
                    null
                )
            }
            is BookingDetailEvent.CallAction.Driver -> {
                // This branch does not dial. It shows an offline warning over the current content;
                // dialing happens in ConfirmCall.
                val uiModel = uiMapper.toBookingUiModel(internalState)
                if (uiModel == null) {
                    state.value = BookingDetailState.Error(null)
                } else {
                    state.value =
                        BookingDetailState.Content(
                            booking = uiModel,
                            displayCallWarning = Event(uiMapper.resources.getString(R.string.booking_detail_action_offline))
                        )
                }
            }
            is BookingDetailEvent.ConfirmCall -> {
                // Emits only when a booking is loaded and has a driver phone, and stays silent
                // otherwise. The emit is launched because emitting to a shared flow suspends.
                internalState.bookingInfo?.bookingDetail?.booking?.let { booking ->
                    booking.driverPhone?.let { driverPhone ->
                        monitor.track(
                            Monitor.MonitorEventType.CALL_DRIVER,
                            RequestParamsMapper.mapCall(booking)
                        )
                        viewModelScope.launch {
                            eventChannel.emit(ContactEvent.PhoneCall(driverPhone))
                        }
                    }
                }
            }
            is BookingDetailEvent.CallAction.Assistance -> {
                // Same pattern as the driver call, but uses the client service phone and a
                // different monitoring event.
                internalState.bookingInfo?.bookingDetail?.booking?.let { booking ->
                    booking.clientServicePhone?.let { assistancePhone ->
                        monitor.track(
                            Monitor.MonitorEventType.CALL_G7,
                            RequestParamsMapper.mapCall(booking)
                        )
                        viewModelScope.launch {
                            eventChannel.emit(ContactEvent.PhoneCall(assistancePhone))
                        }
                    }
                }
            }
            is BookingDetailEvent.Reclamation -> {
                // Needs a claim email, a booking and a user. If any of them is missing, nothing
                // happens and no error is shown. The subject and body both come from
                // NoticeFormatter for a Claim notice addressed with the user.
                val currentState = internalState
                val bookingDetail = currentState.bookingInfo?.bookingDetail
                val booking = bookingDetail?.booking
                val email = bookingDetail?.reclamationEmail
                if (email != null && booking != null) {
                    val user = currentState.user
                    if (user != null) {
                        monitor.track(
                            Monitor.MonitorEventType.POST_CLAIM,
                            RequestParamsMapper.mapCall(booking)
                        )
                        val notice = NoticeFormatter.NoticeType.Claim(booking)
                        val emailDraft = ContactEvent.EmailDraft(
                            email,
                            emailComponentFactory.getHeading(notice),
                            emailComponentFactory.buildMessage(notice, user)
                        )
                        viewModelScope.launch {
                            eventChannel.emit(emailDraft)
                        }
                    }
                }
            }
            is BookingDetailEvent.DeclareLostProperty -> {
                // Same requirements as a claim, but builds a LostProperty notice sent to the
                // lost-property email.
                val currentState = internalState
                val bookingDetail = currentState.bookingInfo?.bookingDetail
                val booking = bookingDetail?.booking
                val email = bookingDetail?.lostPropertyEmail
                if (email != null && booking != null) {
                    val user = currentState.user
                    if (user != null) {
                        monitor.track(
                            Monitor.MonitorEventType.DECLARE_LOST_PROPERTY,
                            RequestParamsMapper.mapCall(booking)
                        )
                        val notice = NoticeFormatter.NoticeType.LostProperty(booking)
                        val emailDraft = ContactEvent.EmailDraft(
                            email,
                            emailComponentFactory.getHeading(notice),
                            emailComponentFactory.buildMessage(notice, user)
                        )
                        viewModelScope.launch {
                            eventChannel.emit(emailDraft)
                        }
                    }
                }
            }
            is BookingDetailEvent.RateTrip -> {
                val booking = internalState.bookingInfo?.bookingDetail?.booking
                val ratingURL = booking?.driverRating?.url

                // An empty URL counts as no rating being available, the same as a null one.
                if ((booking != null) && (ratingURL != null) && ratingURL.isNotEmpty()) {
                    navigate(
                        BookingDetailToRateBookingAction(
                            RateBookingArgs(
                                url = ratingURL,
                                bookingIdentifier = booking.id
                            )
                        ),
                        null
                    )
                }
            }
            is BookingDetailEvent.AddAlriVio -> {
                val address = action.address
                val booking = internalState.bookingInfo?.bookingDetail?.booking
                // Only an exact match with the pick-up id selects the pick-up. Any other id,
                // including one that matches neither address, falls through to the drop-off.
                val alriVio = if (booking?.pickUp?.id == address.id) {
                    booking?.pickUp
                } else {
                    booking?.dropOff
                }

                alriVio?.let {
                    // Opens the address as a favorite in a modal stack, tagged with the
                    // booking-detail launch context.
                    navigate(
                        BookingDetailToAlriVioDetailAction(
                            AlriVioArgs(
                                null,
                                alriVio,
                                AddressType.FAVORITE,
                                null,
                                true,
                                null,
                                NavigationStackMode.MODAL,
                                AlriVioArgs.LaunchContext.BOOKING_DETAIL,
                            )
                        ),
                        null
                    )
                }
            }
            is BookingDetailEvent.RemoveAlriVio -> {
                val favorite = action.favoriteKey
                // The deletion outcome is not checked. The booking is reloaded either way, so the
                // screen shows whatever the next load returns.
                viewModelScope.launch {
                    removeAlriVioInteractor.execute(
                        DeleteUserAddressUseCase.DeleteUserAddressParams(favorite)
                    )
                    loadBooking()
                }
            }
            is BookingDetailEvent.WalkingGuide -> {
                // The guide's id comes from the action, not from internalState. The requirement
                // call runs in its own coroutine without being awaited, so navigation happens at
                // once whether or not the detail is loaded.
                val bookingId: String = action.id.value
                internalState.bookingInfo?.bookingDetail?.let { bookingDetail: BookingDetail ->
                    viewModelScope.launch {
                        requireHasWalkingGuideFlowInteractor.execute(bookingDetail)
                    }
                }
                navigate(BookingDetailToWalkingGuideAction(WalkingGuideArgs(bookingId, null)), null)
            }
            is BookingDetailEvent.BookingEditedResult -> {
                // A null id from the edition screen triggers no reload. A non-null id replaces the
                // stored one and counts as an update.
                action.bookingId?.let { reloadBooking(newBookingId = it, wasUpdated = true) }
            }
            // The favourite screen saved the address: the booking shows it from now on.
            is BookingDetailEvent.FavoriteAddedResult -> loadBooking()
            is BookingDetailEvent.Retry -> {
                // Retry notifies the other screens before reloading this one.
                refreshBookingViewModel.refreshEvents.emit(Unit)
                loadBooking()
            }
        }
    }

    /** The screen's and the other screens' events about this booking. */
    fun onEvent(event: BookingDetailEvent) = onAction(event)

    /** The user confirmed the cancellation the screen asked about. */
    fun onDeleteConfirmed() = onAction(BookingDetailEvent.ConfirmRemove)

    /**
     * The three async calls start concurrently before the collecting coroutine; awaiting them in
     * turn still waits for all three. Each failure overwrites error, so the last failing call in
     * the order waiting option, user, detail wins. For example, if the user and detail calls both
     * fail, the detail's message is shown.
     */
    fun loadBooking() {
        val bookingId = internalState.bookingId

        // Published synchronously, so stale content disappears before any result arrives.
        state.value = BookingDetailState.Loading

        val waitingOptionDeferred = isWaitingOptionEnabled.async(viewModelScope, Unit)
        val getCurrentUserDeferred = getCurrentUserInteractor.async(viewModelScope, Unit)
        val getBookingDetailDeferred =
            getBookingDetail.async(viewModelScope, GetBookingDetailUseCase.Request(bookingId))

        viewModelScope.launch {
            val isWaitingOptionEnabledResult = waitingOptionDeferred.await()
            val getCurrentUserResult = getCurrentUserDeferred.await()
            val getBookingDetailResult = getBookingDetailDeferred.await()

            var error: String? = null
            var newState: InternalContentState

            // Later copies build on this base. Any part that failed keeps its value from the
            // previous load; for example, a failed user call leaves the earlier user in place.
            if (isWaitingOptionEnabledResult is Result2.Success<*>) {
                newState = internalState.copy(
                    waitingOptionResponse = isWaitingOptionEnabledResult.getOrNull()
                )
            } else {
                error = requireNotNull(isWaitingOptionEnabledResult.errorOrNull()).message
                newState = internalState
            }

            if (getCurrentUserResult is Result2.Success<*>) {
                newState = newState.copy(user = requireNotNull(getCurrentUserResult.getOrNull()).user)
            } else {
                error = requireNotNull(getCurrentUserResult.errorOrNull()).message
            }

            if (getBookingDetailResult is Result2.Success<*>) {
                val bookingInfo = requireNotNull(getBookingDetailResult.getOrNull())
                val bookingDetail = bookingInfo.bookingDetail
                // Suspends here, so content waits for the price estimate; the price is null when
                // it cannot be estimated.
                val vehiclePrice = fetchVehiclePrice(bookingDetail)
                val meetingPointId = bookingDetail.booking.pickUp.meetingPoint?.id?.let { MeetingPointId(it) }
                // The previous meeting-point job is cancelled even when the new booking has no
                // meeting point. In that case the id stays null.
                loadJob?.cancel()
                if (meetingPointId != null) {
                    loadJob = viewModelScope.launch {
                        loadDepartureMeetingPoint(meetingPointId)
                    }
                }
                // The meeting-point id is reset to null here. The job launched above sets it
                // afterwards, once this coroutine has moved on.
                newState = newState.copy(
                    bookingInfo = bookingInfo,
                    departureWalkingGuideMeetingPointId = null,
                    vehiclePrice = vehiclePrice
                )
            } else {
                error = requireNotNull(getBookingDetailResult.errorOrNull()).message
            }

            // Written even when some call failed, so partially loaded data such as the user stays
            // available to later actions.
            internalState = newState

            // Content appears only when all three calls succeeded and the mapper returns a model.
            // An INVALID_PARAMETERS waiting-option failure then adds a message on top of the
            // content; other failure reasons stay silent.
            when (error) {
                null -> {
                    val booking = uiMapper.toBookingUiModel(internalState)
                    if (booking != null) {
                        state.value =
                            BookingDetailState.Content(booking = booking)
                        val response = internalState.waitingOptionResponse
                        if ((response is IsWaitingOptionEnabled.PaymentInfoState.Failure) &&
                            (response.reason == IsWaitingOptionEnabled.PaymentInfoState.Failure.Reason.INVALID_PARAMETERS)
                        ) {
                            mutableErrorMessage.emit(
                                uiMapper.resources.getString(R.string.booking_details_error_error_opening_booking)
                            )
                        }
                    } else {
                        state.value = BookingDetailState.Error(null)
                    }
                }
                else -> {
                    state.value = BookingDetailState.Error(errorMessage = error)
                }
            }
        }
    }

    /**
     * A null newBookingId keeps the current id. For example, Refresh(null, false) reloads the same
     * booking without notifying others, while Refresh("B", true) switches to B and sends the
     * refresh signal first.
     */
    fun reloadBooking(
        newBookingId: String?,
        wasUpdated: Boolean
    ) {
        newBookingId?.let { internalState = internalState.copy(bookingId = it) }
        if (wasUpdated) refreshBookingViewModel.refreshEvents.emit(Unit)
        loadBooking()
    }

    /**
     * Needs both the booking time and a vehicle. If either is missing, it returns null without
     * making a request, and a failed estimate also becomes null through getOrNull.
     */
    private suspend fun fetchVehiclePrice(
        bookingDetail: BookingDetail
    ): Double? {
        val booking = bookingDetail.booking
        val orderDate = booking.time ?: return null
        val vehicle = booking.vehicle ?: return null
        return getVehiclePrice
            .execute(
                request = EstimatePriceUseCase.Request(
                    vehicleId = vehicle.id,
                    orderDate = orderDate
                )
            )
            .getOrNull()?.price
    }

    /**
     * Updates the id in every case, but redraws only while Content is showing. When the screen is
     * in Loading or Error, the id still goes into internalState for the next render.
     */
    private suspend fun loadDepartureMeetingPoint(
        meetingPointId: MeetingPointId
    ) {
        // Order tracking area: on the main thread the job would run at once, before the load
        // resets the id; it waits for the load to finish instead.
        kotlinx.coroutines.yield()
        internalState = internalState.copy(
            departureWalkingGuideMeetingPointId = meetingPointId
        )
        // Order tracking area: the loaded booking is shown again, now with its walking guide.
        if (state.value is BookingDetailState.Content) {
            uiMapper.toBookingUiModel(internalState)?.let { state.value = BookingDetailState.Content(booking = it) }
        }
    }

    // Keeps the booking content visible and attaches the removal error, falling back to a generic message.
    private fun showError(error: Throwable) {
        // When the mapper yields no model, the error text is dropped and a bare Error state is
        // shown instead.
        val uiModel = uiMapper.toBookingUiModel(internalState)
        val newState = if (uiModel == null) {
            BookingDetailState.Error(null)
        } else {
            val message = error.message ?: uiMapper.resources.getString(2132017808)
            BookingDetailState.Content(
                booking = uiModel,
                errorMessage = Event(message)
            )
        }
        state.value = newState
    }
}
