package app.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.main.MainScreenArguments

/**
 * To the main (home) screen, which reads [args] under "args"; the screens before it (splash,
 * login) leave the back stack.
 */
data class MainNavigation(val args: MainScreenArguments) : NavDirections {
    override val actionId: Int = R.id.action_global_main

    override val arguments: Bundle
        get() = bundleOf("args" to args)
}
