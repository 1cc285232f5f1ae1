package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.debug.NavigationTarget
import fr.quarevan.app.R

/** Carries out the developer settings' navigation from [fragment]: the design sandbox, the map sandbox. */
class Navigator(private val fragment: Fragment) {

    fun interface Factory {
        operator fun invoke(fragment: Fragment): Navigator
    }

    fun navigate(target: NavigationTarget) {
        val destination = when (target) {
            NavigationTarget.Design -> R.id.debugDesignFragment
            NavigationTarget.MapSandbox -> R.id.mapSandboxFragment
        }
        NavHostFragment.findNavController(fragment).navigate(destination)
    }
}
