package app.di.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.network2.NetworkStateMonitor
import fr.quarevan.app.ui.module.home.HomeViewModel
import kotlinx.coroutines.launch
import location.LocationSource
import orchestrator.HomeStateOrchestratorViewModel
import usecase.Outcome

/**
 * Home's info-banner source (home location availability): whether the device is online and
 * whether a position is to be had within the radius a [HomeAction.LocationRequestConfig] asks
 * ([FlagUpdateLambda]). Each change of the [state] goes to home's banner ([publishState]).
 */
class BookingsAction(
    private val logger: Logger,
    private val orchestrator: HomeStateOrchestratorViewModel,
    private val homeViewModel: HomeViewModel,
    networkStateMonitor: NetworkStateMonitor,
    private val locationSource: LocationSource,
    actions: Actions,
) : ViewModel() {

    fun interface Factory {
        fun create(orchestrator: HomeStateOrchestratorViewModel, homeViewModel: HomeViewModel): BookingsAction
    }

    data class State(val isOnline: Boolean = true, val isAvailable: Boolean = true)

    var state = State()

    init {
        viewModelScope.launch {
            networkStateMonitor.online.collect { online ->
                state = state.copy(isOnline = online)
                publishState()
            }
        }
        viewModelScope.launch {
            actions.flow.collect { action ->
                when (action) {
                    is HomeAction.LocationRequestConfig -> FlagUpdateLambda(action, this@BookingsAction)()
                }
            }
        }
    }

    suspend fun useCase(options: LocationSource.Options): Outcome<Boolean> =
        Outcome.Success(locationSource.isAvailable(options))

    fun publishState() {
        logger.trace("BookingsAction", "info banner state $state")
        homeViewModel.onInfoBannerState(state)
    }
}

/** What is asked of home's info-banner source. */
sealed class HomeAction {
    /** Whether a position is to be had within [radius] metres. */
    data class LocationRequestConfig(val radius: Int) : HomeAction()
}

/** The actions sent to home's info-banner source. */
class Actions {
    val flow = kotlinx.coroutines.flow.MutableSharedFlow<HomeAction>(extraBufferCapacity = 1)
}

/** The graph's source of [Actions]. */
fun interface UserListAction {
    fun get(): Actions
}
