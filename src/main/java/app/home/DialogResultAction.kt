/*
 * Handles three callbacks, picked by kind. Kind 0 passes a received banner event to the home
 * fragment's banner view model, and kind 1 reports a toggle state to the home map view model. Any
 * other kind puts the target text and a DismissOptionListener on the value cast to A7.b_2.
 */
package app.home

import banner.BannerEvent
import app.booking.navigation.DismissOptionListener
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapAction
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

class DialogResultAction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException when the caller passes a value of another
                // type for this kind.
                value as BannerEvent.Received
                (target as HomeFragment).bannerViewModel.onBannerEvent(value)
                Unit
            }
            1 -> {
                value as Boolean
                val mapFragment = target as HomeMapFragment

                val viewModel = mapFragment.viewModel
                // The Boolean goes into HomeMapAction.Toggled unchanged, so both true and false
                // reach the view model.
                viewModel.onAction(HomeMapAction.Toggled(value))
                Unit
            }
            else -> {

                val builder = value as A7.b_2
                builder.a.f = (target as CharSequence)
                builder.f(17039370, DismissOptionListener())
                Unit
            }
        }
    }
}
