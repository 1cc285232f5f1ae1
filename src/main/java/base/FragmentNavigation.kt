package base

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import livedata.observeEvent

/**
 * Key under which [navigateBackFrom] leaves a result in the previous back stack entry's
 * SavedStateHandle; the screens that wait for a result read it under this key.
 */
const val NAVIGATION_RESULT_KEY = "REQUEST_KEY"

internal fun navigateFrom(fragment: Fragment, directions: NavDirections, extras: Navigator.Extras?) {
    val navController = NavHostFragment.findNavController(fragment)
    if (extras != null) {
        navController.navigate(directions, extras)
    } else {
        navController.navigate(directions)
    }
}

internal fun navigateBackFrom(fragment: Fragment, result: Any?) {
    val navController = NavHostFragment.findNavController(fragment)
    if (result != null) {
        navController.previousBackStackEntry?.savedStateHandle?.set(NAVIGATION_RESULT_KEY, result)
    }
    navController.popBackStack()
}

/** Carries out [viewModel]'s navigation commands while [fragment]'s view exists. */
internal fun observeNavigationCommands(fragment: Fragment, viewModel: BaseViewModel<*, *>) {
    viewModel.navigationCommands.observeEvent(fragment.viewLifecycleOwner) { command ->
        when (command) {
            is BaseViewModel.NavigationCommand.To -> navigateFrom(fragment, command.directions, command.extras)
            is BaseViewModel.NavigationCommand.Back -> navigateBackFrom(fragment, command.result)
        }
    }
}
