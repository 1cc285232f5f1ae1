/*
 * Builds the account menu screen from a login state, feature checks and booking counts, and turns
 * menu clicks and an optional deep link into navigation requests. Every input is folded into one
 * private State2 by copying it, then passed through the mapper, and the result is published on
 * state. Navigation goes through the navigationSharedViewModel invoke call. Deep links take a
 * longer path: they are emitted into the deeplinkHandler's mutable flow and come back through its
 * sharedFlow, which init collects and forwards to navigationSharedViewModel. The deep link is only
 * emitted after the first login state has loaded the feature checks.
 */
package app.account2

import app.util.requireValue
import event.Event
import app.logout.LogoutInteractor
import Ld.IsMusicEnabled
import Nf.PreOrderNavigation
import base.BaseViewModel
import Qd.IsTipEnabled
import brand.AppBrand
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.booking.update.ObserveBookingCountInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import livedata.sendEvent
import fr.quarevan.app.ui.base.deeplink.DeepLink
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.booking.bookings.BookingsMode
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.kiosk.KioskArgs
import fr.quarevan.app.ui.module.music.CityPlaylistsNavArgs
import fr.quarevan.app.ui.module.paymentcard.PaymentCardLaunchContext
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesArgs
import app.log.Logger
import app.logout.FetchUserUseCase
import app.home.BookingsDirection
import app.home.CityPlaylistsDirection
import app.home.FavoriteAddressesDirection
import app.home.KioskDirection
import app.home.PaymentCardDirection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import app.analytics3.Tracker
import app.analytics3.Tracker.TrackerEventType
import app.account2.MenuItemType.*
import app.model.ConnectionState
import app.provider2.EmptyNavigationResult
import yd.IsKioskEnabled
import yd.IsKioskOpen
import yd.ShouldShowKioskAsNew

/**
 * The link and navigationSharedViewModel come from the caller through Factory.create; every other
 * dependency is injected.
 */
@SuppressLint("StaticFieldLeak") // ViewModel only holds Application Context
class MenuViewModel @AssistedInject constructor(
    requireLoginStateFlowInteractor: FetchUserUseCase,
    logger: Logger,
    private val appBrand: AppBrand,
    private val deeplinkHandler: SharedFlowHolder,
    private val isMusicEnabled: IsMusicEnabled,
    private val isKioskEnabled: IsKioskEnabled,
    private val isKioskOpen: IsKioskOpen,
    private val shouldShowKioskAsNew: ShouldShowKioskAsNew,
    private val logout: LogoutInteractor,
    private val isTipEnabled: IsTipEnabled,
    private val mapper: MenuMapper,
    private val observeBookingCountInteractor: ObserveBookingCountInteractor,
    private val tracker: Tracker,
    private val applicationContext: Context,
    @Assisted private val link: DeepLink?,
    @Assisted private val navigationSharedViewModel: EmptyNavigationResult,
) : BaseViewModel<PreOrderActions, PreOrderNavigation>(logger) {

    /**
     * Holds the raw inputs to the mapper. The defaults (Disconnected, zero counts, every flag
     * false) are what the mapper sees until the loaders fill in real values.
     */
    data class State2(
        val loginState: ConnectionState = ConnectionState.Disconnected(),
        val upComingBookingCount: Int = 0,
        val ratableBookingCount: Int = 0,
        val isG7ConnectActivated: Boolean = false,
        val isG7ConnectAllowed: Boolean = false,
        val isKioskEnabled: Boolean = false,
        val showKioskAsNew: Boolean = false,
        val showKioskOpen: Boolean = false,
        val isMusicEnabled: Boolean = false,
        val isTipEnabled: Boolean = false,
    )

    /**
     * This has no value until the first mapping. That happens after the first booking count
     * arrives, after handleLoginState finishes, or after a Refresh or ResetState action.
     */
    private val mutableState: MutableLiveData<menuState> = MutableLiveData()
    val state: LiveData<menuState> = mutableState

    /**
     * Starts false. Only a Location action under the GP brand sets it to true, and only
     * HideLoading sets it back to false.
     */
    private val mutableIsLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Raised by a click on the REFRESH menu item instead of a navigation.
     */
    private val mutableRefreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = mutableRefreshEvent

    private val mutableEvent = MutableLiveData<Event<Unit>>()
    /**
     * Exposed straight from the assisted navigationSharedViewModel rather than from a LiveData
     * owned by this class.
     */
    val event: LiveData<Event<NavDirections>> = navigationSharedViewModel.navigationResults

    /**
     * The only copy of the menu inputs. Every writer replaces it with a copy(), so a field that
     * one writer does not name keeps the value another writer set.
     */
    private var currentState: State2 = State2()

    /**
     * Assigned only when the first login state starts handleLoginState.
     */
    private var loginStateJob: Job? = null

    init {
        viewModelScope.launch {
            val loginStateFlow = requireLoginStateFlowInteractor(Unit).requireValue()
            // Only the first login state loads the menu; later ones just update the stored state
            loginStateFlow.collectIndexed { index, value ->
                if (index == 0) {
                    loginStateJob = viewModelScope.launch {
                        handleLoginState(value)
                    }
                }
                // Runs for every login value, including the first, but it does not re-map. A login
                // change therefore only reaches the screen at the next mapping, while
                // PreOrderSubmit reads it at once.
                currentState = currentState.copy(loginState = value)
            }
        }
        viewModelScope.launch {
            // This is the second half of the deep-link path: anything handleLoginState emits into
            // the holder's mutable flow is forwarded here as navigation.
            deeplinkHandler.sharedFlow.collect {
                navigationSharedViewModel(it)
            }
        }
        viewModelScope.launch {
            // Each emission replaces both counts and republishes immediately, so the counts never
            // wait for handleLoginState.
            observeBookingCountInteractor(Unit).collect { bookingsCount ->
                currentState = currentState.copy(
                    upComingBookingCount = bookingsCount.upcomingBookingCount,
                    ratableBookingCount = bookingsCount.ratableBookingCount,
                )
                mutableState.value = mapper(currentState)
            }
        }
    }

    /**
     * Each check falls back to false when its call fails or gives null, so one failed lookup hides
     * only its own feature. For example, if isKioskEnabled fails, kioskEnabled is false,
     * shouldShowKioskAsNew is never called, and showKioskAsNew stays false.
     */
    private suspend fun handleLoginState(loginState: ConnectionState) {

        val kioskEnabled = isKioskEnabled(Unit).getOrNull()?.isEnabled ?: false
        val showKioskAsNew = if (kioskEnabled) {
            shouldShowKioskAsNew(Unit).getOrNull()?.shouldShowAsNew ?: false
        } else false

        val musicEnabled = isMusicEnabled(Unit).getOrNull()?.isMusicEnabled ?: false
        val tipEnabled = isTipEnabled(Unit).getOrNull()?.isEnabled ?: false

        currentState = currentState.copy(
            loginState = currentState.loginState,
            isKioskEnabled = kioskEnabled,
            showKioskAsNew = showKioskAsNew,
            isMusicEnabled = musicEnabled,
            isTipEnabled = tipEnabled
        )
        // The menu is published before any deep link is emitted, so the screen has state before
        // navigation is requested.
        mutableState.value = mapper(currentState)

        // The result of tryEmit is ignored. An emission that the shared flow cannot take without
        // suspending is lost and nothing is retried.
        val deeplinkNavSharedFlow = deeplinkHandler.mutableSharedFlow
        // The link is fixed when the view model is created and this code runs only for the first
        // login state, so a given link is acted on at most once per view model. Command and null
        // do nothing.
        when (link) {
            is DeepLink.Accounts -> deeplinkNavSharedFlow.tryEmit(ActionOnlyNavDirections(2131361882))
            is DeepLink.Addresses -> deeplinkNavSharedFlow.tryEmit(
                FavoriteAddressesDirection(FavoriteAddressesArgs(NavigationStackMode.PUSH))
            )

            is DeepLink.CityPlaylists -> deeplinkNavSharedFlow.tryEmit(
                CityPlaylistsDirection(
                    CityPlaylistsNavArgs(
                        CityPlaylistsNavArgs.AnalyticsOrigin.FROM_MENU
                    )
                )
            )

            is DeepLink.G7Connect -> deeplinkNavSharedFlow.tryEmit(ActionOnlyNavDirections(2131361891))
            is DeepLink.Loyalty -> deeplinkNavSharedFlow.tryEmit(ActionOnlyNavDirections(2131361893))
            is DeepLink.Kiosk -> if (kioskEnabled && loginState is ConnectionState.Connected) {
                // A Kiosk link needs both the kiosk check and a Connected state. For example, if
                // the state is Disconnected, or the kiosk check failed, nothing is emitted.
                deeplinkNavSharedFlow.tryEmit(
                    KioskDirection(
                        KioskArgs(KioskArgs.LaunchContext.DEEP_LINK)
                    )
                )
            }

            is DeepLink.History -> deeplinkNavSharedFlow.tryEmit(
                BookingsDirection(
                    BookingsArgs(mode = BookingsMode.History)
                )
            )

            is DeepLink.Orders -> deeplinkNavSharedFlow.tryEmit(
                BookingsDirection(
                    BookingsArgs(mode = BookingsMode.UpComing)
                )
            )

            is DeepLink.Profile -> deeplinkNavSharedFlow.tryEmit(ActionOnlyNavDirections(2131361899))

            is DeepLink.Support -> deeplinkNavSharedFlow.tryEmit(ActionOnlyNavDirections(2131361904))
            is DeepLink.Tips -> deeplinkNavSharedFlow.tryEmit(
                PaymentCardDirection(PaymentCardLaunchContext.PROFILE)
            )
            is DeepLink.Command -> Unit
            null -> Unit
        }

    }

    /**
     * Dispatches every UI action. Most branches map straight to a navigation call; Refresh and
     * Logout do their work in a new coroutine.
     */
    fun onAction(
        action: PreOrderActions,
    ) {
        when (action) {
            is PreOrderActions.Refresh -> viewModelScope.launch {
                // A failed or null kiosk-open lookup shows the kiosk as closed. Only showKioskOpen
                // changes before the state is re-mapped.
                val kioskOpen = isKioskOpen(Unit).getOrNull()?.isOpen ?: false
                currentState = currentState.copy(showKioskOpen = kioskOpen)
                mutableState.value = mapper(currentState)
            }

            is PreOrderActions.MenuItemClick -> when (action.item.type()) {
                MENU_HOME -> navigationSharedViewModel(ActionOnlyNavDirections(2131361899))
                MENU_LOYALTY_PROGRAM -> navigationSharedViewModel(ActionOnlyNavDirections(2131361893))
                MENU_BOOKINGS -> navigationSharedViewModel(
                    BookingsDirection(
                        BookingsArgs(
                            mode = BookingsMode.UpComing
                        )
                    )
                )

                MENU_ADDRESSES -> navigationSharedViewModel(
                    FavoriteAddressesDirection(
                        FavoriteAddressesArgs(NavigationStackMode.PUSH)
                    )
                )

                MENU_HISTORY -> navigationSharedViewModel(
                    BookingsDirection(
                        BookingsArgs(
                            mode = BookingsMode.History
                        )
                    )
                )

                // The event is sent and the click is tracked before navigation is requested.
                MENU_CONNECT -> {
                    mutableEvent.sendEvent(Unit)

                    tracker.track(TrackerEventType.NAVIGATE_G7_CONNECT, null)

                    navigationSharedViewModel(ActionOnlyNavDirections(2131361891))

                }

                MENU_FORK_WALLET -> navigationSharedViewModel(ActionOnlyNavDirections(2131361903))
                MENU_HELP -> navigationSharedViewModel(ActionOnlyNavDirections(2131361882))
                MENU_PAYMENT -> navigationSharedViewModel(ActionOnlyNavDirections(2131361905))
                MENU_TIP -> navigationSharedViewModel(
                    PaymentCardDirection(PaymentCardLaunchContext.PROFILE)
                )

                MENU_KIOSK -> navigationSharedViewModel(
                    KioskDirection(KioskArgs(KioskArgs.LaunchContext.MENU))
                )

                MENU_SETTINGS -> navigationSharedViewModel(ActionOnlyNavDirections(2131361904))
                // The only menu item that does not navigate; it raises refreshEvent instead.
                REFRESH -> mutableRefreshEvent.sendEvent(Unit)
                MENU_CITY_PLAYLISTS -> navigationSharedViewModel(
                    CityPlaylistsDirection(
                        CityPlaylistsNavArgs(
                            CityPlaylistsNavArgs.AnalyticsOrigin.FROM_MENU
                        )
                    )
                )
            }

            is PreOrderActions.PreOrderSubmit -> {
                // This check reads the login state last stored by the init collector. When the
                // state is not Connected, nothing happens. When it is Connected, only MENU_KIOSK
                // and MENU_LOYALTY_PROGRAM lead to navigation, and every other type matches an
                // empty branch.
                if (currentState.loginState is ConnectionState.Connected) {
                    when (action.item.type()) {
                        MENU_KIOSK -> navigationSharedViewModel(
                            KioskDirection(
                                KioskArgs(
                                    KioskArgs.LaunchContext.MENU
                                )
                            )
                        )


                        MENU_LOYALTY_PROGRAM -> navigationSharedViewModel(
                            ActionOnlyNavDirections(2131361893)
                        )

                        MENU_HOME -> {

                        }

                        MENU_BOOKINGS -> {

                        }

                        MENU_ADDRESSES -> {

                        }

                        MENU_HISTORY -> {

                        }

                        MENU_CONNECT -> {

                        }

                        MENU_FORK_WALLET -> {

                        }

                        MENU_HELP -> {

                        }

                        MENU_PAYMENT -> {

                        }

                        MENU_TIP -> {

                        }

                        REFRESH -> {

                        }

                        MENU_SETTINGS -> {

                        }

                        MENU_CITY_PLAYLISTS -> {

                        }
                    }
                }
            }

            is PreOrderActions.Settings -> navigationSharedViewModel(ActionOnlyNavDirections(2131361888))
            PreOrderActions.Help -> navigationSharedViewModel(ActionOnlyNavDirections(2131361905))
            // The logout call runs in viewModelScope and its result is not read.
            PreOrderActions.Logout -> viewModelScope.launch { logout(Unit) }
            is PreOrderActions.ResetState -> {
                // Only the two connect flags are cleared. The counts, the login state and the
                // feature checks keep their values when the state is re-mapped.
                currentState = currentState.copy(
                    isG7ConnectActivated = false,
                    isG7ConnectAllowed = false
                )
                mutableState.value = mapper(currentState)
            }

            is PreOrderActions.HideLoading -> {
                mutableIsLoading.value = false
            }
            is PreOrderActions.Location -> when (appBrand) {
                AppBrand.ABO -> navigationSharedViewModel(ActionOnlyNavDirections(2131361898))
                AppBrand.GP -> mutableIsLoading.value = true
            }
        }
    }

    /**
     * Supplies the two values that are not injected: the deep link to act on after the first login
     * state (null means none), and the object that receives navigation requests.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            link: DeepLink?,
            navigationSharedViewModel: EmptyNavigationResult,
        ): MenuViewModel
    }
}
