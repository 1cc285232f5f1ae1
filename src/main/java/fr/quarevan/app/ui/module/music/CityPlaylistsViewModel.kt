/*
 * Keeps the state of a playlist screen and turns user actions into navigation or URL events. State
 * starts from the navigation arguments with all four URLs null. It is then replaced each time the
 * interactor's flow emits a playlist. A null playlist calls navigateBack instead. Chosen URLs
 * leave through eventFlow as strings, for a collector to act on.
 */
package fr.quarevan.app.ui.module.music

import app.util.requireValue
import Ld.ObserveCityPlaylistsInteractor
import event.AddressListEvent
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger
import java.net.URL
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ti.CityPlaylistsUiMapper
import ti.HomeUiState

class CityPlaylistsViewModel(
    observeCityPlaylistsInteractor: ObserveCityPlaylistsInteractor,
    logger: Logger,
    uiMapper: CityPlaylistsUiMapper,
    val navArgs: CityPlaylistsNavArgs
) : BaseViewModel<CityPlaylistsAction, AddressListEvent>(logger) {

    /**
     * trackPurchaseYandex is true only for FROM_ORDER_TRACKING. The four URLs stay null until the
     * first playlist arrives.
     */
    private val state = MutableStateFlow(
        HomeUiState(
            trackPurchaseYandex = when (navArgs.analyticsOrigin) {
                CityPlaylistsNavArgs.AnalyticsOrigin.FROM_ORDER_TRACKING -> true
                CityPlaylistsNavArgs.AnalyticsOrigin.FROM_MENU -> false
            },
            firstUrl = null,
            secondUrl = null,
            thirdUrl = null,
            fourthUrl = null
        )
    )
    val stateFlow = state.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<String>()
    val eventFlow = events.asSharedFlow()

    init {
        viewModelScope.launch {
            // The collection runs for as long as viewModelScope lives, so later playlists keep
            // replacing the state.
            observeCityPlaylistsInteractor.execute(Unit).requireValue().collect { playlist ->
                if (playlist == null) {
                    navigateBack()
                    // This skips only the current item, so a later non-null playlist still updates
                    // the state.
                    return@collect
                }
                // The whole state is rebuilt each time, and the flag is recomputed from navArgs
                // exactly as in the initial value.
                state.value = HomeUiState(
                    trackPurchaseYandex = when (navArgs.analyticsOrigin) {
                        CityPlaylistsNavArgs.AnalyticsOrigin.FROM_ORDER_TRACKING -> true
                        CityPlaylistsNavArgs.AnalyticsOrigin.FROM_MENU -> false
                    },
                    firstUrl = playlist.firstUrl,
                    secondUrl = playlist.secondUrl,
                    thirdUrl = playlist.thirdUrl,
                    fourthUrl = playlist.fourthUrl
                )
            }
        }
    }

    /**
     * All four OpenUrl variants share openUrl and differ only in which URL the action carries.
     */
    fun onAction(action: CityPlaylistsAction) {
        when (action) {
            is CityPlaylistsAction.Back -> navigateBack()
            is CityPlaylistsAction.OpenUrlA -> openUrl(action.url)
            is CityPlaylistsAction.OpenUrlB -> openUrl(action.url)
            is CityPlaylistsAction.OpenUrlC -> openUrl(action.url)
            is CityPlaylistsAction.OpenUrlD -> openUrl(action.url)
        }
    }

    fun openUrl(url: URL?) {
        // A missing URL is handled the same way as a Back action.
        if (url == null) {
            navigateBack()
        } else {
            // emit suspends, so it needs a coroutine; launching keeps openUrl callable from
            // non-suspending code.
            viewModelScope.launch { events.emit(url.toString()) }
        }
    }

    /**
     * Lets a caller supply navArgs at creation while the other dependencies come from elsewhere.
     */
    interface CityPlaylistsViewModelFactory {
        fun create(navArgs: CityPlaylistsNavArgs): CityPlaylistsViewModel
    }
}
