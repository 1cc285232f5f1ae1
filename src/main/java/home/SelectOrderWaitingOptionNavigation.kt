package home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionArgs

/** The move from home to the waiting-option picker, with the options it offers. */
data class SelectOrderWaitingOptionNavigation(val args: SelectOrderWaitingOptionArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_global_selectOrderWaitingOption
    override val arguments: Bundle get() = bundleOf(SelectOrderWaitingOptionArgs.KEY to args)
}
