/*
 * Runs the rating screen for the booking given as bookingId. The init coroutine marks that booking
 * through markBookingAsRated, reads the current login state once, stores it in State and starts
 * the detail load. UI actions enter through onAction, which navigates, emits an OpenUrl event or
 * starts adding or removing a favorite address. Every change to State goes through updateState,
 * which swaps the stored State and rebuilds the screen model published on uiState. Until init
 * stores State, actions that need it do nothing, and RemoveFavoriteLambda calls back into
 * updateState once a removal is done.
 */
package fr.quarevan.app.ui.module.booking.rating

import androidx.lifecycle.viewModelScope
import event.AddressListEvent
import maininfo.MainInfo
import androidx.activity.result.ActivityResult
import navigator.ExternalNavigator
import app.booking.update.BookingClearUseCase
import bookings.GetBookingDetailUseCase as BookingDetailUseCase
import app.booking.update.ProvidedValues
import app.exception.LoginStateException
import app.log.Logger
import app.logout.FetchUserUseCase
import app.model.AddressType
import app.model.Booking
import app.ui.rating.RatingCallbackHandler
import app.ui.rating.RatingErrorHandler
import app.ui.rating.RatingStateUpdateLambda1
import app.model.ConnectionState
import app.model.UserAddress
import app.routing.DeleteUserAddressUseCase
import app.ui.rating.ActionBookingRatableToAlriVioDetail
import app.ui.rating.BookingRatableResult
import app.ui.rating.load
import app.ui.rating.RemoveAlriVioLambda1 as RemoveAlriVioLambda
import fr.quarevan.app.ui.module.booking.rating.BookingRatingAction as Actions
import app.util.requireValue
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * bookingId is the assisted value passed to Factory.create; every other dependency is injected.
 */
class BookingRatingViewModel @AssistedInject constructor(
    requireLoginStateFlowInteractor: FetchUserUseCase,
    @Assisted val bookingId: String,
    val getBookingDetailInteractor: BookingDetailUseCase,
    val logger: Logger,
    val uiMapper: RatingUiMapper,
    val removeFavorite: DeleteUserAddressUseCase,
    val askNoMoreRating: BookingClearUseCase,
    val markBookingAsRated: ProvidedValues
) : BaseViewModel<Actions, AddressListEvent>(logger) {

    /**
     * Stays null until the init coroutine has read the login state, so FavoriteToggled and
     * RateBooking, which read it through ?., are no-ops before then.
     */
    var state: State? = null
    /**
     * Holds the latest detail request so that fetchBookingDetail can cancel it before starting a
     * new one.
     */
    var loadJob: Job? = null

    /**
     * Starts as Loading and only becomes Loaded once updateState receives a State whose booking is
     * set.
     */
    val mutableUiState = MutableStateFlow<RatingUiState>(RatingUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects is not kept for a later collector.
     */
    val mutableEvents = MutableSharedFlow<AddressListEvent>()
    val events = mutableEvents.asSharedFlow()

    /** Referent values typed on the page (app.ui.rating.emitInsertedReferentValue sends them). */
    val referentValueInserted = MutableSharedFlow<String>()

    /**
     * The steps run in order in one coroutine: the booking is marked, login is read, State is
     * stored, and only then is the detail fetched, so fetchBookingDetail finds a State to update.
     */
    init {
        viewModelScope.launch {

            markBookingAsRated(ProvidedValues.Params(bookingId))

            val loginStateFlow = requireLoginStateFlowInteractor(Unit).requireValue()
            // first() takes only the login state at this moment; later login changes never reach
            // State.
            val loginState = loginStateFlow.first()
            // The booking and both favorite addresses stay null until loaded results are written
            // through updateState.
            state = State(loginState, null, null, null)

            fetchBookingDetail()
        }
    }

    fun onAction(action: Actions) {
        when (action) {
            is Actions.Back -> navigateBack()
            is Actions.SkipRating -> viewModelScope.launch {
                load()
            }

            is Actions.ValidateRating -> navigateBack(result = BookingRatableResult(bookingId))

            is Actions.FavoriteToggled -> state?.let { state ->
                val address = action.address
                // remove false means the user asks to save the address as a favorite.
                if (!action.remove) {
                    val booking = state.booking
                    // Only an address of this booking can be saved as a favorite
                    val bookingAddress = when (address.id) {
                        // The pick-up is matched first, so an id shared by pick-up and drop-off
                        // resolves to the pick-up.
                        booking?.pickUp?.id -> booking?.pickUp
                        booking?.dropOff?.id -> booking?.dropOff
                        else -> null
                    }
                    if (bookingAddress != null) {
                        val label = bookingAddress.label
                        // A null or empty label ends the action with no navigation.
                        if (!label.isNullOrEmpty()) {
                            // Saving a favorite needs a connected user; otherwise
                            // LoginStateException is thrown directly out of onAction.
                            if (this.state?.loginState !is ConnectionState.Connected) {
                                throw LoginStateException("loginState is disconnected or null")
                            }
                            val addressArgs = AlriVioArgs(
                                id = null,
                                bookingAddress = bookingAddress,
                                userAddressType = AddressType.FAVORITE,
                                isNewAddress = true,
                                navigationStackMode = NavigationStackMode.MODAL,
                                launchContext = AlriVioArgs.LaunchContext.FAVORITE_ADDRESSES
                            )
                            navigate(
                                ActionBookingRatableToAlriVioDetail(addressArgs),
                                null
                            )
                        }
                    }
                } else {
                    // Removal only happens for an address that has a favoriteId; without one the
                    // action does nothing.
                    address.favoriteId?.let { favoriteId ->
                        val removeAlriVio = RemoveAlriVioLambda()
                        viewModelScope.launch {
                            // The delete runs in the coroutine, then the callback is applied to
                            // whatever State exists after the delete finishes.
                            RemoveFavoriteLambda(
                                favoriteId,
                                this@BookingRatingViewModel,
                                removeAlriVio
                            ).invoke()
                        }
                    }
                }
            }

            is Actions.RateBooking -> state?.booking?.driverRating?.url?.let { ratingUrl ->
                viewModelScope.launch {
                    // Rating needs the booking's rating page; without a loaded booking that has
                    // one this action does nothing.
                    mutableEvents.emit(ExternalNavigator.Event.OpenUrl(ratingUrl))
                }
            }

            is Actions.Retry -> fetchBookingDetail()

            is Actions.Resumed -> Unit
        }
    }

    /** The rating page (opened by [Actions.RateBooking]) was left: the rating is over. */
    fun onRatingResult(result: ActivityResult) = onAction(Actions.ValidateRating)

    /**
     * When a State exists it is first passed through RatingStateUpdateLambda1 in updateState,
     * before the request starts.
     */
    fun fetchBookingDetail() {
        state?.let { state ->
            updateState(state, RatingStateUpdateLambda1())
        }

        // Cancelling the previous job means a quick second Retry leaves only the newest request
        // running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Both handlers receive this view model, so the failure and success paths of the
            // response are handled against it.
            getBookingDetailInteractor(BookingDetailUseCase.Request(bookingId)).handleWithDefaultResponse(
                RatingErrorHandler(this@BookingRatingViewModel),
                RatingCallbackHandler(this@BookingRatingViewModel, 0)
            )
        }
    }

    /**
     * An update that returns null keeps oldState, which is still stored and re-rendered.
     */
    fun updateState(oldState: State, update: (State) -> State?) {
        val newState = update(oldState) ?: oldState
        state = newState

        // The branch reads the login state of oldState, not of the updated State; any state other
        // than Connected throws LoginStateException.
        when (val loginState = oldState.loginState) {
            is ConnectionState.Connected -> {
                val user = loginState.user

                // With no booking yet, the screen falls back to Loading.
                mutableUiState.value = newState.booking?.let { booking ->
                    val dateFormatted = booking.time?.let { date ->
                        uiMapper.resources.getString(
                            R.string.summary_address_departure_date,
                            uiMapper.dateFormatter.format(date),
                            uiMapper.timeFormatter.format(date)
                        )
                    }

                    // The street flag is true only for a STREET_ADDRESS pick-up and a user who is
                    // not a business; for a business user it is always false.
                    val addressIsStreet = booking.pickUp.type == Booking.BookingReference.AddressType.STREET_ADDRESS &&
                            !user.isBusiness

                    val departure =
                        uiMapper.addressFormatter.format(
                            booking.pickUp,
                            newState.favoritePickUpAddress,
                            addressIsStreet,
                            booking.state,
                            null
                        )

                    // A booking without a drop-off gives a null destination, which is passed on as
                    // is.
                    val destination = booking.dropOff?.let { destination ->
                        val destinationIsStreet = destination.type == Booking.BookingReference.AddressType.STREET_ADDRESS &&
                                !user.isBusiness
                        uiMapper.addressFormatter.format(
                            destination,
                            newState.favoriteDropOffAddress,
                            destinationIsStreet,
                            booking.state,
                            null
                        )
                    }

                    // Only the departure, destination and date slots of MainInfo are filled; the
                    // others are null.
                    RatingUiState.Loaded(
                        MainInfo(
                            null,
                            null,
                            departure,
                            destination,
                            dateFormatted,
                            null
                        )
                    )
                } ?: RatingUiState.Loading
            }

            else -> throw LoginStateException("loginState is disconnected or null")
        }
    }

    /**
     * Replaced as a whole by updateState, never changed in place.
     */
    data class State(
        val loginState: ConnectionState,
        val booking: Booking?,
        val favoritePickUpAddress: UserAddress?,
        val favoriteDropOffAddress: UserAddress?
    )

    /**
     * Creates the view model with the booking id known only at runtime; Dagger supplies the other
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            bookingId: String
        ): BookingRatingViewModel
    }
}
