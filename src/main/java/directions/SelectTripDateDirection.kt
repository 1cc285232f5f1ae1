package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs

/**
 * The order launcher's move to the date sheet of a later ride; the launcher's screen opens the
 * sheet itself (it is a dialog of home's, not a destination of the graph), with [args].
 */
data class SelectTripDateDirection(val args: SelectTripDateArgs) : NavDirections {
    override val actionId: Int get() = 0
    override val arguments: Bundle get() = bundleOf("args" to args)
}
