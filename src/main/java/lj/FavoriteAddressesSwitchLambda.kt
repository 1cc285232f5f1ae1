/*
 * Function1 that dispatches on caseIndex: index 0 ignores the value and returns the favourite
 * addresses fragment's view model, and any other index sends a URL as an OpenUrlC action to a city
 * playlists view model.
 */
package lj

import base.BaseFragment
import fr.quarevan.app.ui.module.music.CityPlaylistsAction
import fr.quarevan.app.ui.module.music.CityPlaylistsFragment
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment
import java.net.URL

class FavoriteAddressesSwitchLambda(
    val fragment: BaseFragment<*>,
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (caseIndex) {
            0 -> {
                (fragment as FavoriteAddressesFragment).viewModel
            }

            else -> {
                // Example: caseIndex 1 with a URL value dispatches the action and returns Unit,
                // while a non-URL value throws ClassCastException.
                val youTubeMusic = value as URL
                (fragment as CityPlaylistsFragment)
                    .viewModel
                    .onAction(CityPlaylistsAction.OpenUrlC(youTubeMusic))
                Unit
            }
        }
    }
}
