package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs

/** Ordering area: from the order launcher on home to the saved-address screen, its [args] under "args". */
data class AlriVioNavigation(val args: AlriVioArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_alriVioDetail

    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}
