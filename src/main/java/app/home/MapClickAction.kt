package app.home

import base.BaseFragment
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import app.injection2.AddressEvent

class MapClickAction(val target: BaseFragment<*>, val kind: Int) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // kind 0 needs a HomeFragment target and navigates. Any other kind needs a HomeMapFragment
        // and recenters the camera.
        when (kind) {
            0 -> {
                val navController = k2.c_2.a(target as HomeFragment)
                val directions = i2.a_2(2131361883)
                navController.k(directions.d(), directions.c(), null)
            }
            else -> {
                (target as HomeMapFragment).addressViewModel.onEvent(AddressEvent.Camera.Recenter)
            }
        }
    }
}
