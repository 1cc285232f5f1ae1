package directions

import android.os.Bundle
import androidx.navigation.NavDirections

/** A move along the graph's action [actionId], with no arguments. */
data class NavigationCommand(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}
