package app.statelayout

import android.view.View
import com.fabernovel.statefullayout.State
import ui.transition.StateTransition as f_2
import ui.transition.TransitionListener as h_2

internal class StateShowListener(
    private val state: State
) : h_2 {

    override fun onStart(transition: f_2) {
        // Only onStart changes the state, making it VISIBLE. The other callbacks leave it untouched.
        state.visibility = View.VISIBLE
    }

    override fun onCancel(transition: f_2) {
    }

    override fun onEnd(transition: f_2) {

    }

    override fun onRepeat(transition: f_2) {
    }
}
