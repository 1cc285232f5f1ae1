/*
 * Holds the home screen's state and reacts to its events. The constructor starts four collectors
 * in viewModelScope, plus an address search when the deep link carries a non-blank pickup query.
 * handleAction is the common entry for screen events: ViewIsDisplayed restarts the load job kept
 * in ratingJob and checks the loyalty prompt, while HomeStateUpdated records the order stage and
 * may reload. Every UI state rebuild passes the same four fields to uiMapper.buildUiState, so a
 * field changed without a rebuild only shows at the next one. Both the ongoing-booking banner and
 * the info banner are pushed as a Hide followed by an optional Show on one shared LiveData.
 */
package fr.quarevan.app.ui.module.home

import app.routing.GetAddressDetailsUseCase
import address.SearchAddressesFromQueryUseCase
import event.AddressListEvent
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import banner.Banner.BannerEvent
import banner.BannerContent
import banner.BannerUiMapper
import app.model.Booking
import app.booking.update.BookingListUseCase
import booking.GetBookingDetailInteractor
import booking.GetRatableBookingUseCase
import booking.ObserveBookingCountInteractor
import app.booking.update.RedirectResolver
import booking.ShouldDisplayOnGoingBookingMessageUseCase
import directions.NavigationCommand
import event.Event
import fr.quarevan.app.ui.base.deeplink.DeepLink
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.booking.bookings.BookingsMode
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingArgs
import homescreen.OpenBookings
import homescreen.OpenOrderTracking
import homescreen.OrderStage
import homescreen.StateHandler
import homescreen.badgeCountCollector
import homescreen.deepLinkAddressSearch
import homescreen.homeLoadSuspendLambda
import homescreen.homeStateCollector
import homescreen.ratableCheckSuspendLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.GeoLocator
import app.log.Logger
import app.logout.FetchUserUseCase
import loyalty.HasSeenAnimationUseCase
import loyalty.LoyaltyPromptUseCase
import app.model.FavoriteKey
import app.model.User
import app.provider2.EmptyNavigationResult
import payment.GetUserCurrentCreditCardInteractor
import payment.ShouldShowCreditCardWarningUseCase
import search.SearchAddressResultViewModel
import tutorial.RequireStartupTutorialFlowUseCase
import tutorial.ShouldShowTutorialUseCase
import uistate.UiStateProvider
import base.BaseViewModel
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import location.LocationState
import orchestrator.HomeStateOrchestratorViewModel

/**
 * A view model for home.
 */
class HomeViewModel(
    internal val requireLoginStateFlowInteractor: FetchUserUseCase,
    internal val getAllBookings: BookingListUseCase,
    private val getBookingDetailInteractor: GetBookingDetailInteractor,
    internal val logger: Logger,
    private val shouldRedirectToOnGoingBooking: RedirectResolver,
    internal val getRatableBooking: GetRatableBookingUseCase,
    internal val getUserCurrentCreditCard: GetUserCurrentCreditCardInteractor,
    internal val observeBookingCountInteractor: ObserveBookingCountInteractor,
    internal val shouldShowCreditCardWarning: ShouldShowCreditCardWarningUseCase,
    internal val hasAlreadySeenLoyaltyAnimation: HasSeenAnimationUseCase,
    private val shouldDisplayOnGoingBookingMessage: ShouldDisplayOnGoingBookingMessageUseCase,
    private val shouldShowLoyaltyAlert: LoyaltyPromptUseCase,
    private val shouldShowTutorial: ShouldShowTutorialUseCase,
    internal val searchAddressesFromQuery: SearchAddressesFromQueryUseCase,
    internal val getAddressDetailFromPrediction: GetAddressDetailsUseCase,
    internal val geoLocator: GeoLocator,
    internal val uiMapper: HomeUiStateMapper,
    private val bannerUiMapper: BannerUiMapper,
    private val requireStartupTutorialFlowInteractor: RequireStartupTutorialFlowUseCase,
    internal val searchAddressViewModel: SearchAddressResultViewModel,
    private val command: DeepLink.Command?,
    internal val navigationSharedViewModel: EmptyNavigationResult,
    internal val savedStateHandle: SavedStateHandle,
) : BaseViewModel<HomeEvent, AddressListEvent>(logger) {

    // Builds a HomeViewModel from the four values given per screen instance; the other constructor
    // arguments are not part of this signature.
    interface HomeViewModelFactory {
        fun create(
            deepLinkCommand: DeepLink.Command?,
            navigationSharedViewModel: EmptyNavigationResult,
            searchAddressViewModel: SearchAddressResultViewModel,
            savedStateHandle: SavedStateHandle,
        ): HomeViewModel
    }

    // A deep-link address paired with a flag telling whether it applies to drop-off.
    data class CommandDeeplinkAddressResult(
        val address: FavoriteKey,
        val isDropOff: Boolean,
    )

    // Read by every buildUiState call; HomeStateUpdated only triggers a reload while this is
    // non-null.
    internal var upcomingBookings: User? = null
    internal var tutorialVisibility: VisibilityState? = null
    internal var orderStage: OrderStage? = null
    // The running home-load job; ViewIsDisplayed cancels it before starting a new one, so loads
    // never stack.
    internal var ratingJob: Job? = null
    private var trackingJob: Job? = null
    // Starts true and turns false after the first redirect in redirectToOnGoingBooking, which then
    // only updates the banner.
    internal var canRedirect: Boolean = true
    // Mirrors the last IsHomeCurrentDestination event.
    private var isBannerVisible = true

    // refreshCreditCardState replaces the whole object, while refreshCreditCardWarning only clears
    // the warning flag; the defaults mean no card response and no warning.
    data class CreditCardState(
        val getCurrentCreditCardResponse: GetUserCurrentCreditCardInteractor.ProfileResult? = null,
        val shouldShowCreditCardWarning: Boolean = false,
    )

    // Either Hidden, or Visible with a flag saying whether showing it should animate.
    sealed class VisibilityState {
        data object Hidden : VisibilityState()

        data class Visible(val shouldAnimate: Boolean) : VisibilityState()
    }

    // Implements Parcelable by hand so it can be stored in SavedStateHandle under "badge_state"
    // and read back after the process is recreated.
    data class BadgeState(
        val upcomingBookingCount: Int,
        val ratableBookingCount: Int,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The write order (upcoming, then ratable) must match the read order in
            // createFromParcel, because parcels carry no field names; swapping either side would
            // exchange the two counts.
            dest.writeInt(upcomingBookingCount)
            dest.writeInt(ratableBookingCount)
        }

        companion object CREATOR : Parcelable.Creator<BadgeState> {
            override fun createFromParcel(parcel: Parcel) = BadgeState(
                upcomingBookingCount = parcel.readInt(),
                ratableBookingCount = parcel.readInt(),
            )

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int) = arrayOfNulls<BadgeState?>(size)
        }
    }

    // Null on a fresh start, or the counts previously saved under the same key.
    internal var badgeState: BadgeState? = savedStateHandle.get<BadgeState>("badge_state")
    internal var creditCardState = CreditCardState()

    // Kotlin runs property initializers in declaration order, so the fields above must be declared
    // before this line. At this point tutorialVisibility is null, creditCardState holds its
    // defaults, and badgeState is whatever was restored.
    private val _uiState = MutableLiveData(
        uiMapper.buildUiState(upcomingBookings, badgeState, tutorialVisibility, creditCardState),
    )
    // Exposes the same MutableLiveData as _uiState, so code outside this class can also write it.
    val uiState: MutableLiveData<HomeUiState> = _uiState

    private val _bannerEvents = MutableLiveData<BannerEvent>()
    val bannerEvents: LiveData<BannerEvent> = _bannerEvents

    private val _dialogEvents = MutableLiveData<Event<Unit>>()
    val dialogEvents: LiveData<Event<Unit>> = _dialogEvents

    private val _deeplinkAddressResults = MutableLiveData<CommandDeeplinkAddressResult>()
    val deeplinkAddressResults: MutableLiveData<CommandDeeplinkAddressResult> = _deeplinkAddressResults

    // Receives this view model during construction, before the init block below has started any
    // collector.
    val uiStateProvider: UiStateProvider = StateHandler(this)

    // --- What the screen reads and calls (area: home; before the collectors start) ---

    /** The UI state, for the composables. */
    val stateLive: LiveData<HomeUiState> get() = uiState

    internal val requireLoginStateFlow get() = requireLoginStateFlowInteractor
    internal val observeBookingCount get() = observeBookingCountInteractor

    // True only while the stage is RECAP; it is set in onHomeStateChanged.
    private val overlayVisible = MutableLiveData(false)

    /** Whether the overlay container shows: while the order recap is open. */
    val uiStateLive: LiveData<Boolean> = overlayVisible

    /** The "ongoing" banner's events, each handled once by the screen. */
    val bannerEventsLive: LiveData<Event<BannerEvent>> = bannerEvents.map { Event(it) }

    val dialogEventsLive: LiveData<DialogFragment?> = MutableLiveData()

    /** Whether home itself is the current destination, so that it may navigate (the rating offer); its screen keeps it. */
    internal var canNavigate = true
    internal val ratableBookingUseCase get() = getRatableBooking

    /** Each value asks the screen to launch the store's review flow. */
    val reviewRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Set each time a loaded booking comes without its details. */
    val missingDetailsEvent = MutableLiveData<Event<Unit>>()

    /** The last position of the user. */
    var lastLocation: LocationState? = null
        private set

    // Each collector gets its own coroutine, so one that suspends forever does not block the
    // others; all of them end when viewModelScope is cancelled.
    init {
        viewModelScope.launch {
            homeStateCollector()
        }

        viewModelScope.launch {
            badgeCountCollector()
        }

        viewModelScope.launch {
            collectUserCoroutine()
        }

        viewModelScope.launch {
            observeUpdatesCoroutine()
        }

        // A null or blank pickup query starts no search (for example, "  " does nothing). A found
        // query is searched with saveQuery = false.
        command?.pickup?.let { pickupQuery ->
            if (pickupQuery.isNotBlank()) {
                viewModelScope.launch {
                    deepLinkAddressSearch(
                        query = pickupQuery,
                        saveQuery = false,
                    )
                }
            }
        }
    }

    fun handleAction(action: HomeEvent) {
        when (action) {
            is HomeEvent.ViewIsDisplayed -> {
                // Cancelling first means that showing the view twice in a row leaves a single load
                // running.
                ratingJob?.cancel()
                ratingJob = viewModelScope.launch {
                    homeLoadSuspendLambda()
                }
                // The loyalty alert opens over home when its prompt is due (loyalty area).
                viewModelScope.launch {
                    // A failed call or a null response counts as "don't show", so no navigation
                    // happens.
                    if (shouldShowLoyaltyAlert.execute(Unit).getOrNull()?.shouldShow == true) {
                        navigate(androidx.navigation.ActionOnlyNavDirections(fr.quarevan.app.R.id.action_global_loyaltyAlert), null)
                    }
                }
            }

            is HomeEvent.OnDismissCreditCardWarningBanner -> {
                refreshCreditCardWarning()
            }

            is HomeEvent.OnLoyaltyBanner -> {
                navigationSharedViewModel.navigate(NavigationCommand(2131361893))
            }

            is HomeEvent.HomeStateUpdated -> {
                // The event carries an OrderStage, which is compared below with the stage stored
                // from the previous event.
                val currentState = action.homeUiState
                if (upcomingBookings != null) {
                    // For example, going from RECAP to PRE_ORDER gives isPreOrder = true and
                    // isNewPreOrder = false; going from null or any other stage to PRE_ORDER makes
                    // both true.
                    val isPreOrder = currentState == OrderStage.PRE_ORDER
                    val isNewPreOrder =
                        currentState == OrderStage.PRE_ORDER && orderStage != OrderStage.RECAP
                    viewModelScope.launch {
                        loadStateCoroutine(
                            hasOngoingBookings = isPreOrder,
                            isNewBooking = isNewPreOrder,
                        )
                    }
                }
                // Entering the recap clears the card warning and asks for a new check.
                if (currentState == OrderStage.RECAP) {
                    refreshCreditCardWarning()
                }
                // Stored only after the comparisons above, so isNewPreOrder always sees the
                // previous stage.
                orderStage = currentState
            }

            is HomeEvent.IsHomeCurrentDestination -> isBannerVisible = action.isHomeCurrentDestination
        }
    }

    // Hides the warning at once by clearing the flag and rebuilding the state, then asks the use
    // case to refresh in the background; its result is not read here.
    private fun refreshCreditCardWarning() {
        creditCardState = creditCardState.copy(shouldShowCreditCardWarning = false)
        _uiState.value =
            uiMapper.buildUiState(upcomingBookings, badgeState, tutorialVisibility, creditCardState)
        viewModelScope.launch {
            shouldShowCreditCardWarning.execute(ShouldShowCreditCardWarningUseCase.Request.Refresh())
        }
    }

    internal suspend fun refreshCreditCardState() {
        // The two calls run one after the other; a failed card lookup leaves the response null but
        // still updates the warning.
        val getCurrentCreditCard = getUserCurrentCreditCard.execute(Unit).getOrNull()
        val creditCardWarning = fetchShouldShowCreditCardWarning()

        creditCardState = CreditCardState(
            getCurrentCreditCardResponse = getCurrentCreditCard,
            shouldShowCreditCardWarning = creditCardWarning,
        )
        _uiState.value =
            uiMapper.buildUiState(upcomingBookings, badgeState, tutorialVisibility, creditCardState)
    }

    internal suspend fun checkLoyaltyAnimation(): Boolean {
        val loyaltyAnimationRequest =
            hasAlreadySeenLoyaltyAnimation
                .execute(HasSeenAnimationUseCase.HasSeenAnimationRequest.Get)

        // A failure or missing response counts as "not seen".
        return loyaltyAnimationRequest.getOrNull()?.hasSeenAnimation ?: false
    }

    internal suspend fun redirectToOnGoingBooking(bookings: List<Booking>) {
        // Once a redirect has happened, later calls only refresh the banner.
        if (!canRedirect) {
            updateOngoingBookingBanner(bookings)
        } else {
            // A null result (failure) navigates nowhere and keeps canRedirect true, so the next
            // call tries again; NoRedirection also keeps it true.
            val redirection = shouldRedirectToOnGoingBooking.execute(RedirectResolver.Request(bookings)).getOrNull()
            when (redirection) {
                is RedirectResolver.RedirectResult.RedirectToOrderTracking -> navigate(
                    action = OpenOrderTracking(OrderTrackingArgs(redirection.bookingId)),
                    sender = null,
                )
                RedirectResolver.RedirectResult.RedirectUpComingBookings -> navigate(
                    action = OpenBookings(BookingsArgs(BookingsMode.UpComing)),
                    sender = null,
                )
                RedirectResolver.RedirectResult.NoRedirection -> updateOngoingBookingBanner(
                    bookings = bookings,
                )
                null -> Unit
            }
            // After one redirect, coming back to home shows the banner instead of leaving again.
            if (redirection is RedirectResolver.RedirectResult.RedirectToOrderTracking ||
                redirection == RedirectResolver.RedirectResult.RedirectUpComingBookings
            ) {
                canRedirect = false
            }
        }
    }

    // The ratable check is launched beside this work and not awaited. A null message result leaves
    // both banners as they are.
    private suspend fun updateOngoingBookingBanner(bookings: List<Booking>) {
        viewModelScope.launch { ratableCheckSuspendLambda(bookings) }
        val onGoingBookingResult = shouldDisplayOnGoingBookingMessage
            .execute(ShouldDisplayOnGoingBookingMessageUseCase.Request(bookings = bookings)).getOrNull()
        if (onGoingBookingResult != null) {
            val bannerContent = when (onGoingBookingResult) {
                is ShouldDisplayOnGoingBookingMessageUseCase.Response.Simple -> {
                    // Both branches format the same string resource for the accessibility
                    // description, with the message or the title as its argument; the count
                    // becomes the badge text.
                    val contentDescription = bannerUiMapper.resources.getString(
                        2132018147,
                        onGoingBookingResult.message,
                    )
                    BannerContent(
                        title = onGoingBookingResult.message,
                        contentDescription = contentDescription,
                        badgeText = onGoingBookingResult.count.toString(),
                        illustration = BannerContent.Style.Default,
                        isClickable = true,
                    )
                }
                is ShouldDisplayOnGoingBookingMessageUseCase.Response.Detailed -> {
                    val contentDescription = bannerUiMapper.resources.getString(
                        2132018147,
                        onGoingBookingResult.title,
                    )
                    BannerContent(
                        title = onGoingBookingResult.title,
                        contentDescription = contentDescription,
                        illustration = BannerContent.Style.Custom(onGoingBookingResult.icon),
                        badgeText = onGoingBookingResult.count.toString(),
                        isClickable = true,
                    )
                }
                else -> null
            }
            // Hide comes first so that the screen drops the old banner before showing the new one;
            // when no content is built, only Hide is sent.
            _bannerEvents.value = BannerEvent.Hide
            bannerContent?.let { _bannerEvents.value = BannerEvent.Show(it) }
        }
    }

    // Defaults to true, so the warning shows whenever the check fails or returns nothing.
    private suspend fun fetchShouldShowCreditCardWarning(): Boolean =
        shouldShowCreditCardWarning
            .execute(ShouldShowCreditCardWarningUseCase.Request.Check).getOrNull()?.shouldShow
            ?: true

    fun onNewLocation(location: LocationState) {
        lastLocation = location
    }

    /** An overlay moved the order to another stage. */
    fun onHomeStateChanged(command: HomeStateOrchestratorViewModel.StateCommand) {
        // The when covers every subclass of StateCommand; Recap maps to RECAP, which also makes
        // the overlay visible.
        val stage = when (command) {
            is HomeStateOrchestratorViewModel.StateCommand.Recap -> OrderStage.RECAP
        }
        overlayVisible.value = stage == OrderStage.RECAP
        // Passes through handleAction so that overlay changes follow the same stage logic as
        // screen events.
        handleAction(HomeEvent.HomeStateUpdated(stage))
    }

    fun onMapClicked() {
        // Only logs the click; no state changes.
        logger.trace("HomeViewModel", "map clicked")
    }

    private val menuVisible = MutableLiveData(false)

    /** Whether the account menu lies over home: hidden at start, opened by the header's menu button. */
    val menuVisibleLive: LiveData<Boolean> = menuVisible

    fun onMenuClicked() {
        // Opens the menu; onMenuClosed hides it again.
        menuVisible.value = true
    }

    /** Back on home with the menu open closes the menu. */
    fun onMenuClosed() {
        menuVisible.value = false
    }

    /** Home's info-banner source (app.di.home.BookingsAction): its banner while offline or without a position, gone once both are back. */
    private var infoBannerShown = false

    fun onInfoBannerState(state: app.di.home.BookingsAction.State) {
        // Being offline outranks a missing position: when isOnline and isAvailable are both false,
        // the offline text is chosen.
        val text = when {
            !state.isOnline -> fr.quarevan.app.R.string.home_info_banner_offline
            !state.isAvailable -> fr.quarevan.app.R.string.home_info_banner_no_location
            else -> null
        }?.let { bannerUiMapper.resources.getString(it) }
        // With nothing to show and no info banner up, it returns without sending Hide, so an
        // ongoing-booking banner already on screen stays.
        if (text == null && !infoBannerShown) return
        // Remembers whether this method's banner is up, so the next call with no text still hides
        // it once.
        infoBannerShown = text != null
        _bannerEvents.value = BannerEvent.Hide
        // The same text fills the first two arguments, no badge is given, and the last argument is
        // false.
        text?.let { _bannerEvents.value = BannerEvent.Show(BannerContent(it, it, null, BannerContent.Style.Default, false)) }
    }

    // Goes through handleAction so that a dismissal takes the same path as the screen event.
    fun onWarningDismissed() = handleAction(HomeEvent.OnDismissCreditCardWarningBanner)

    /** The expired-card banner's button opens the payment card screen, as the menu does. */
    fun onCreditCardPressed() = navigate(
        app.home.PaymentCardDirection(fr.quarevan.app.ui.module.paymentcard.PaymentCardLaunchContext.PROFILE), null,
    )
}
