package app.statelayout

import android.view.View
import com.fabernovel.statefullayout.State
import ui.transition.StateTransition
import ui.transition.TransitionListener

internal class StateShowListener(
    private val state: State
) : TransitionListener {

    override fun onStart(transition: StateTransition) {
        // Only onStart changes the state, making it VISIBLE. The other callbacks leave it untouched.
        state.visibility = View.VISIBLE
    }

    override fun onCancel(transition: StateTransition) {
    }

    override fun onEnd(transition: StateTransition) {

    }

    override fun onRepeat(transition: StateTransition) {
    }
}
