package app.statelayout

import android.view.View
import com.fabernovel.statefullayout.State
import ui.transition.StateTransition
import ui.transition.TransitionListener

internal class StateHideListener(
    private val state: State
) : TransitionListener {

    override fun onStart(transition: StateTransition) {
    }

    override fun onCancel(transition: StateTransition) {
    }

    override fun onEnd(transition: StateTransition) {
        // Only onEnd changes the state, setting it to GONE. The other callbacks leave it untouched.
        state.visibility = View.GONE
    }

    override fun onRepeat(transition: StateTransition) {
    }
}
