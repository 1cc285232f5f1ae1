package app.debug

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.debug.design.DebugDesignViewModel
import fr.quarevan.app.R

/** Carries out the design sandbox's navigation from [activity]: the dialog gallery. */
class Navigator(private val activity: FragmentActivity) {

    fun interface Factory {
        fun create(activity: FragmentActivity): Navigator
    }

    fun navigate(destination: DebugDesignViewModel.Destination) = when (destination) {
        DebugDesignViewModel.Destination.DIALOGS ->
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.debugDesignDialogsFragment)
    }
}
