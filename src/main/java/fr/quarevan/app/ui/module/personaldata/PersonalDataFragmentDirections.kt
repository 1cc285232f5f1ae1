package fr.quarevan.app.ui.module.personaldata

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R

/** The moves out of the personal-data screen. */
object PersonalDataFragmentDirections {

    /** To the error screen; [needPop] pops this screen first, [singleAction] offers one button. */
    fun actionPersonalDataFragmentToError(needPop: Boolean, singleAction: Boolean): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_personalDataFragment_to_error
            override val arguments = bundleOf("needPop" to needPop, "singleAction" to singleAction)
        }
}
