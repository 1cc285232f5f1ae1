package app.ui.compose2

import app.model.Destination
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel.State as BrilaNoState

/** Kind 0 forwards a typed login; any other kind sets the pickup address of a booking edit state. */
class LoginActionDispatcher(
    val actions: Any, val jsonWriter: Int
) : (Any?) -> Any {

    /**
     * Both branches cast unchecked, so a mismatched state or actions type throws
     * ClassCastException. Other kinds return a modified copy.
     */
    override fun invoke(state: Any?): Any = when (jsonWriter) {
        0 -> (actions as AboLoginActions).onLoginFieldChanged(state as String)

        else -> (state as BrilaNoState).copy(
            editedProperties = state.editedProperties.copy(
                pickUp = actions as Destination
            )
        )
    }
}
