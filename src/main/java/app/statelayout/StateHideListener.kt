package app.statelayout

import android.view.View
import com.fabernovel.statefullayout.State
import ui.transition.f_2
import ui.transition.h_2

internal class StateHideListener(
    private val state: State
) : h_2 {

    override fun a(transition: f_2) {
    }

    override fun b(transition: f_2) {
    }

    override fun c(transition: f_2) {
        // Only c changes the state, setting it to GONE. The other callbacks leave it untouched.
        state.visibility = View.GONE
    }

    override fun d(transition: f_2) {
    }
}
