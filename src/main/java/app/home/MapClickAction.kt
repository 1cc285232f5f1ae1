/*
 * Click handler for two fragments, picked by kind: kind 0 navigates from the home fragment by a
 * fixed action id, and any other kind asks the home map fragment's address view model to recenter
 * the camera.
 */
package app.home

import base.BaseFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import app.injection2.AddressEvent
import androidx.navigation.fragment.NavHostFragment.Companion as k2_c_2
import androidx.navigation.ActionOnlyNavDirections as i2_a_2

class MapClickAction(val target: BaseFragment<*>, val kind: Int) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        when (kind) {
            0 -> {
                val navController = k2_c_2.findNavController(target as HomeFragment)
                val directions = i2_a_2(2131361883)
                // Navigates with the directions' own id and arguments and no navigation options.
                navController.navigate(directions.actionId, directions.arguments, null)
            }
            else -> {
                (target as HomeMapFragment).addressViewModel.onEvent(AddressEvent.Camera.Recenter)
            }
        }
    }
}
