package orchestrator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the home screen's order stage, shared by home and its overlays: an overlay [activate]s a
 * [StateCommand]; home observes [stateLive].
 */
class HomeStateOrchestratorViewModel : ViewModel() {

    /** A stage of the order on home. */
    sealed class StateCommand {
        /** The order recap sheet. */
        sealed class Recap : StateCommand() {
            data object Init : Recap()
        }
    }

    private val mutableState = MutableLiveData<StateCommand>()
    val stateLive: LiveData<StateCommand> = mutableState

    fun activate(command: StateCommand) {
        mutableState.value = command
    }
}
