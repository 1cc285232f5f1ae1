/*
 * Turns search-address screen actions into navigation, one-shot messages and panel changes, and
 * keeps the shown panel and highlighted tab in step. The panel field holds the chosen panel, and
 * each change is copied into the latest model cached by uiState, which the screen observes through
 * results. A load coroutine started in init receives the view model itself. Until a model has been
 * emitted, panel changes only update the field, because every emitter starts from the cached
 * model. Tab clicks pass booking and later-order checks that may show a message instead of
 * switching panels.
 */
package fr.quarevan.app.ui.module.searchaddress

import event.Event
import event.AddressListEvent
import base.BaseViewModel
import brand.AppBrand
import app.searchaddress.support.AddAlriVioAction
import app.searchaddress.support.SearchAddressUiModel
import app.searchaddress.support.SearchAddressLoadCoroutine
import poi.PoiMode
import app.searchaddress.di.SearchMode
import app.searchaddress.support.SearchTab
import app.routing.GetUserAddressesUseCase as GetAddressesUseCase
import app.routing.GetUserAddressesUseCase as GetFavoriteAddressesUseCase
import livedata.sendEvent
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.model.AddressDetails
import app.model.Booking
import app.model.booking.isGp
import di.factory.IsEventsPoiEnabled
import waitingoption.IsWaitingOptionEnabled
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.AddAddressToFavorites
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.AddressSelected
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.Back
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.DisabledTabClicked
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.QueryEdited
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.ResetQuery
import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction.TabSelected
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SearchAddressViewModel(
    val appBrand: AppBrand,
    val selectionContext: SearchAddressNavArgs.SelectionContext,
    val userSession: AddressDetails?,
    val logger: Logger,
    val getCurrentUserInteractor: GetCurrentUserUseCase,
    val getFavoriteAddressesInteractor: GetFavoriteAddressesUseCase,
    val getUserAddressSuggestionsInteractor: GetAddressesUseCase,
    val isWaitingOptionEnabledInteractor: IsWaitingOptionEnabled,
    val isEventsPoiEnabledInteractor: IsEventsPoiEnabled,
    val uiMapper: SearchAddressUiMapper
) : BaseViewModel<SearchAddressAction, AddressListEvent>(logger) {

    /**
     * With a replay of one and DROP_OLDEST, tryEmit always succeeds without suspending, and
     * replayCache holds the latest model for the copy-and-emit updates below.
     */
    val uiState = MutableSharedFlow<SearchAddressUiModel>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The LiveData starts collecting the flow once it gains an active observer.
     */
    val results: LiveData<SearchAddressUiModel> = uiState.asSharedFlow().asLiveData()
    val messages = MutableLiveData<Event<String>>()
    /**
     * This is the read-only view of messages, and each string arrives wrapped in an Event.
     */
    val publicMessages: LiveData<Event<String>> = messages
    var initialLoad = true

    /**
     * It starts as plain suggestions, and it is what updateSelectedTab reads and what notifyPanel
     * re-sends.
     */
    var panel: SearchAddressPanel = SearchAddressPanel.SuggestionsPanel(SearchMode.SUGGESTIONS)


    /**
     * It is read once, at construction, and decides whether AddressSelected returns a drop-off or
     * a pick-up result.
     */
    val isDropOff = selectionContext.isDropOff
    /**
     * Null counts as false in onTabClicked, since only true enables the placeholder.
     */
    var laterOrderEnabled: Boolean? = null
    var booking: Booking? = null

    init {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { SearchAddressLoadCoroutine(this@SearchAddressViewModel).load() }
    }

    fun onAction(action: SearchAddressAction) {
        when (action) {
            is Back -> navigateBack()
            is TabSelected -> {
                // The favorite tab skips the booking and later-order checks in onTabClicked and
                // switches panel at once.
                when (action.tab) {
                    SearchTab.FAVORITE -> selectTab(action.tab)
                    else -> onTabClicked(action.tab)
                }
            }
            is DisabledTabClicked -> {
                when (action.tab) {
                    // A disabled favorite tab only shows the unavailable hint, while other
                    // disabled tabs go through the same checks as enabled ones.
                    SearchTab.FAVORITE -> messages.sendEvent(
                            uiMapper.resources.getString(R.string.SEARCH_ADDRESSES_FAVORITES_UNAVAILABLE_HINT)
                    )
                    else -> onTabClicked(action.tab)
                }
            }
            is AddAddressToFavorites -> {
                // Opens the new-address flow as a modal, prefilled with userSession, which may be
                // null.
                navigate(
                        AddAlriVioAction(
                                AlriVioArgs(
                                        null,
                                        userAddressType = action.addressType,
                                        proposedAddress = userSession,
                                        isNewAddress = true,
                                        navigationStackMode = NavigationStackMode.MODAL,
                                        launchContext = AlriVioArgs.LaunchContext.FAVORITE_ADDRESSES
                                )
                        ),
                        null
                )
            }
            is ResetQuery -> setPanel(SearchAddressPanel.SuggestionsPanel(SearchMode.SUGGESTIONS))
            is QueryEdited -> if (panel !is SearchAddressPanel.None) setPanel(SearchAddressPanel.None)
            is AddressSelected -> {
                // Example: with isDropOff true, selecting address k returns
                // AddressSelectionResult.DropOff(k), and otherwise it returns PickUp(k).
                navigateBack(
                        result = if (isDropOff) AddressSelectionResult.DropOff(action.address)
                        else AddressSelectionResult.PickUp(action.address)
                )
            }
        }
    }

    fun onTabClicked(tab: SearchTab) {
        // Example: a later order on a GP brand, on the pick-up side, with laterOrderEnabled true
        // gives true. The same case with laterOrderEnabled null gives false, and the tab opens.
        val shouldShowPlaceholder = selectionContext.isLaterOrder
                && appBrand.isGp
                && !selectionContext.isDropOff
                && this.laterOrderEnabled == true

        val confirmedBooking = this.booking

        // The unfinished booking is checked first, so its title wins even when the placeholder
        // condition also holds. Neither case changes the panel.
        when {
            confirmedBooking != null && !confirmedBooking.isFinished -> {
                messages.value = Event(uiMapper.placeholderTitle)
                // Re-sends the unchanged panel in a fresh Event after the message.
                notifyPanel()
            }
            shouldShowPlaceholder -> {
                messages.value = Event(uiMapper.placeholderSubtitle)
                notifyPanel()
            }
            else -> selectTab(tab)
        }
    }

    fun notifyPanel() {
        // Does nothing before the first model has been emitted.
        val current = uiState.replayCache.firstOrNull()
        if (current != null) {
            // Wraps the same panel in a new Event, and updateSelectedTab then recomputes the tab
            // from that unchanged panel.
            uiState.tryEmit(current.copy(panel = Event(panel)))
            updateSelectedTab()
        }
    }

    /**
     * Java callers see this method as showPanel.
     */
    @JvmName("showPanel")
    fun setPanel(newPanel: SearchAddressPanel) {
        // The field is set first so that updateSelectedTab computes the tab from the new panel.
        panel = newPanel

        updateSelectedTab()
        // It is read after updateSelectedTab so the copy keeps the tab just emitted. Reading it
        // earlier would put the old selection back.
        val current = uiState.replayCache.firstOrNull()
        if (current != null) {
            uiState.tryEmit(
                    current.copy(
                            panel = Event(newPanel)
                    )
            )
        }
    }

    /**
     * Each tab maps to one panel, and updateSelectedTab maps these panels back to the same tab.
     */
    fun selectTab(tab: SearchTab) = when (tab) {
        SearchTab.FAVORITE -> setPanel(SearchAddressPanel.SuggestionsPanel(SearchMode.FAVORITES))
        SearchTab.TRAIN_STATION -> setPanel(SearchAddressPanel.PoiPanel(PoiMode.TRAIN_STATION))
        SearchTab.AIRPORT -> setPanel(SearchAddressPanel.PoiPanel(PoiMode.AIRPORT))
        SearchTab.LA_DEFENSE -> setPanel(SearchAddressPanel.PoiPanel(PoiMode.LA_DEFENSE))
        SearchTab.OTHER_SITES -> setPanel(SearchAddressPanel.PoiPanel(PoiMode.OTHER_SITES))
        SearchTab.EVENT -> setPanel(SearchAddressPanel.PoiPanel(PoiMode.EVENT))
    }

    // Highlights the tab matching the current panel; plain suggestions and query results select none.
    fun updateSelectedTab() {
        val current = uiState.replayCache.firstOrNull()
        if (current != null) {
            val selectedTab = when (val currentPanel = panel) {
                is SearchAddressPanel.None -> null
                is SearchAddressPanel.PoiPanel -> when (currentPanel.poiMode) {
                    PoiMode.TRAIN_STATION -> SearchTab.TRAIN_STATION
                    PoiMode.AIRPORT -> SearchTab.AIRPORT
                    PoiMode.LA_DEFENSE -> SearchTab.LA_DEFENSE
                    PoiMode.OTHER_SITES -> SearchTab.OTHER_SITES
                    PoiMode.EVENT -> SearchTab.EVENT
                }
                is SearchAddressPanel.SuggestionsPanel ->
                    if (currentPanel.searchMode != SearchMode.SUGGESTIONS) SearchTab.FAVORITE else null
            }
            // Only the selected tab changes, and the rest of the tabs model is kept.
            uiState.tryEmit(current.copy(tabs = current.tabs.copy(selected = selectedTab)))
        }
    }

    /**
     * Takes only the two per-screen constructor values, and the other dependencies are not
     * parameters of create.
     */
    interface Factory {
        fun create(
            selectionContext: SearchAddressNavArgs.SelectionContext,
            userSession: AddressDetails?
        ): SearchAddressViewModel
    }
}
