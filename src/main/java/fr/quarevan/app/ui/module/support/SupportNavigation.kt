package fr.quarevan.app.ui.module.support

import androidx.navigation.fragment.NavHostFragment
import app.support.ActionValue
import fr.quarevan.app.R
import navigator.ExternalNavigator
import androidx.core.os.bundleOf
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialArgs

/** The support entries that lead to another screen of the app: the tutorial. */
internal fun ExternalNavigator.navigate(action: SupportAction) {
    when (action) {
        is SupportAction.OnSupportItemAction -> if (action.supportCellType == ActionValue.TUTORIAL) {
            fragment?.let { NavHostFragment.findNavController(it).navigate(R.id.action_support_to_tutorial, bundleOf("args" to SupportTutorialArgs())) }
        }
    }
}
