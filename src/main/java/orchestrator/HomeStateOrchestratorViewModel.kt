package orchestrator

import app.di.poi.HomeParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import app.error.GenericErrorUiModel
import event.Event
import googlemap.G7GoogleMap.MapPadding
import home.HomeUiState
import homestate.HomeMapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import livedata.sendEvent
import meetingpoint.MeetingPointNavArgs

/**
 * Holds the home screen's order stage, shared by home and its overlays: an overlay [activate]s a
 * [StateCommand]; home observes [stateLive].
 *
 * It also joins home and its map: the markers the map view model gives for the map to draw
 * ([markersState]), the map's padding, and what the map asks home to do ([commands]).
 */
class HomeStateOrchestratorViewModel : ViewModel() {

    /** A stage of the order on home. */
    sealed class StateCommand {
        /** The order recap sheet. */
        sealed class Recap : StateCommand() {
            data object Init : Recap()
        }
    }

    /** What the map asks of home. */
    sealed class Action {
        sealed class Map : Action() {
            data object CloseRequested : Map()
        }
    }

    /** The map's stage: which [step] of the order home shows. */
    data class State(val step: HomeUiState)

    /** What home carries out for its map. */
    sealed class Command {
        data class Navigate(val directions: NavDirections) : Command()
        data class ShowError(val error: GenericErrorUiModel) : Command()
        data class ShowMessage(val message: String) : Command()
        data class ShowDialog(val message: String) : Command()
        data class ShowMeetingPoints(val args: MeetingPointNavArgs) : Command()
        data class CancelDalriTro(val orderId: String) : Command()
    }

    private val mutableState = MutableLiveData<StateCommand>()
    val stateLive: LiveData<StateCommand> = mutableState

    private val mutableMapState = MutableLiveData(State(HomeUiState.PRE_ORDER))
    val state: LiveData<State> = mutableMapState

    /** Whether the last pre-order asked for a payment card. */
    var creditCardRequiredOnDispo: Boolean = false

    /** What the map draws, as its view model gives it. */
    val markersState = MutableStateFlow(HomeMapState.Markers())

    private val mutableMapPadding = MutableLiveData(MapPadding())
    val mapPadding: LiveData<MapPadding> = mutableMapPadding

    private val mutableRecenterEvent = MutableLiveData<Event<Unit>>()
    val recenterEvent: LiveData<Event<Unit>> = mutableRecenterEvent

    private val mutableCommands = MutableLiveData<Event<Command>>()
    val commands: LiveData<Event<Command>> = mutableCommands

    fun activate(command: StateCommand) {
        mutableState.value = command
        mutableMapState.value = State(
            when (command) {
                StateCommand.Recap.Init -> HomeUiState.RECAP
            },
        )
    }

    /** The map closes its order stage: back to putting the order together. */
    fun onAction(action: Action) {
        when (action) {
            Action.Map.CloseRequested -> mutableMapState.value = State(HomeUiState.PRE_ORDER)
        }
    }

    /** A state a screen posts: a reset takes the map back to putting the order together. */
    fun post(state: HomeParams.HomeStateOrchestratorState) {
        when (state) {
            HomeParams.HomeStateOrchestratorState.Action.Reset -> mutableMapState.value = State(HomeUiState.PRE_ORDER)
        }
    }

    /** The top padding of the map, leaving room for the pick-up's label (0: none). */
    fun updateMapPadding(top: Int = 0) {
        mutableMapPadding.value = (mutableMapPadding.value ?: MapPadding()).copy(top = top)
    }

    fun recenter() = mutableRecenterEvent.sendEvent(Unit)

    fun navigate(directions: NavDirections) = mutableCommands.sendEvent(Command.Navigate(directions))

    fun showError(error: GenericErrorUiModel) = mutableCommands.sendEvent(Command.ShowError(error))

    fun showMessage(message: String) = mutableCommands.sendEvent(Command.ShowMessage(message))

    fun showDialog(message: String) = mutableCommands.sendEvent(Command.ShowDialog(message))

    fun showMeetingPoints(args: MeetingPointNavArgs) = mutableCommands.sendEvent(Command.ShowMeetingPoints(args))

    fun cancelDalriTro(orderId: String) = mutableCommands.sendEvent(Command.CancelDalriTro(orderId))

    /** The start and end margin of the overlays' buttons (the recap overlay's). */
    val marginStartEnd: LiveData<Int> = MutableLiveData(0)

    private val mutableLocationButtonVisible = MutableLiveData(true)

    /** Whether the button that moves the map to the user's location shows (the recap overlay tells). */
    val locationButtonVisible: LiveData<Boolean> = mutableLocationButtonVisible

    fun onLocationButtonVisibilityChanged(visible: Boolean) {
        mutableLocationButtonVisible.value = visible
    }

    /** The home screen's navigation bar [padding], which the overlays' bottom actions keep clear of (the recap's). */
    data class Insets(val padding: androidx.core.graphics.Insets)

    private val mutableInsets = MutableLiveData<Insets>()
    val insets: LiveData<Insets> = mutableInsets

    fun onInsets(insets: Insets) {
        mutableInsets.value = insets
    }

    /** The map's stage as it changes. */
    fun steps() = state.asFlow()
}

/** Makes home's orchestrator. */
fun interface HomeStateOrchestratorViewModelProvider {
    fun get(): HomeStateOrchestratorViewModel
}

/** Waits until home has given its map a stage. */
suspend fun HomeStateOrchestratorViewModel.awaitReady() {
    state.asFlow().first()
}
