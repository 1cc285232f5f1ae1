/*
 * Turns one callback into one of two actions, picked by kindFields. With 0, the argument must be
 * an ErrorResult and the interstitial is closed. With any other value, the argument must be a
 * FavoriteKey and is sent to the home map view model as a FavoriteSelected action.
 */
package app.rennenia

import androidx.lifecycle.F_2
import app.model.FavoriteKey
import app.error.ErrorResult
import fr.quarevan.app.ui.module.home.map.HomeMapAction.FavoriteSelected
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment

class DispatchAction(private val target: F_2, private val kindFields: kotlin.Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kindFields) {
            // If the target or argument is not of the type the chosen kind expects, the cast
            // throws ClassCastException.
            0 -> {
                val crt = p1 as ErrorResult
                (target as InterstitialFragment).closeInterstitial()
            }

            else -> {
                val item = p1 as FavoriteKey
                (target as HomeMapFragment).viewModel.dispatch(FavoriteSelected(item))
            }
        }
    }
}
