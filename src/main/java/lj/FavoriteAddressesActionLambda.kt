/*
 * Function1 that dispatches on caseIndex: index 0 takes Unit and returns Unit, and any other index
 * takes a URL and sends it as an OpenUrlD action to a city playlists fragment's view model.
 */
package lj

import base.BaseFragment
import fr.quarevan.app.ui.module.music.CityPlaylistsAction
import fr.quarevan.app.ui.module.music.CityPlaylistsFragment
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment
import java.net.URL

class FavoriteAddressesActionLambda(
    val fragment: BaseFragment<*>,
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (caseIndex) {
            0 -> {
                value as Unit
                (fragment as FavoriteAddressesFragment).javaClass
                Unit
            }

            else -> {
                // If value is not a URL or fragment is not a CityPlaylistsFragment, the cast
                // throws and no action is sent.
                val qobuz = value as URL
                (fragment as CityPlaylistsFragment)
                    .viewModel
                    .onAction(CityPlaylistsAction.OpenUrlD(qobuz))
                Unit
            }
        }
    }
}
