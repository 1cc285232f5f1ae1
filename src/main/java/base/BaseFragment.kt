package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/**
 * Base of the screens. Subclasses take their dependencies as constructor arguments (they are
 * built by a FragmentFactory) and provide [viewModel]; the base carries out the view model's
 * navigation commands once the view exists.
 */
abstract class BaseFragment<VM : BaseViewModel<*, *>> : Fragment() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationCommands(this, viewModel)
    }

    fun navigate(directions: NavDirections, extras: Navigator.Extras? = null) {
        navigateFrom(this, directions, extras)
    }

    /** Pops this screen, first leaving a non-null [result] for the previous one. */
    fun navigateBack(result: Any? = null) {
        navigateBackFrom(this, result)
    }
}
