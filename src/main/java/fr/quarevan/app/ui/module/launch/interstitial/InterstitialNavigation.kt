package fr.quarevan.app.ui.module.launch.interstitial

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R

/**
 * From the splash to the launch interstitial, which goes on to [next] once it closes (it reads
 * [next]'s action and arguments from its own arguments).
 */
data class InterstitialNavigation(val next: NavDirections) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_interstitial

    override val arguments: Bundle
        get() = bundleOf(
            InterstitialFragment.ARG_NEXT_ACTION_ID to next.actionId,
            InterstitialFragment.ARG_NEXT_ARGUMENTS to next.arguments,
        )
}
