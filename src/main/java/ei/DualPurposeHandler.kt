/*
 * Switches on kind: 0 returns a MapPointerIndicatorViewModel from the Provider target and ignores
 * the argument; any other value sends the argument, as a UiEvent, to the HomeMapFragment target's
 * view model.
 */
package ei

import javax.inject.Provider
import fr.quarevan.app.ui.module.home.map.HomeMapEvent
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import mappointer.MapPointerIndicatorViewModel
import app.ui.dialog.UiEvent

class DualPurposeHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) = when (kind) {
        0 -> (target as Provider<*>).get() as MapPointerIndicatorViewModel
        else -> {
            (target as HomeMapFragment).viewModel.onEvent(
                HomeMapEvent.OnUiEvent(p1 as UiEvent)
            )
            Unit
        }
    }
}
