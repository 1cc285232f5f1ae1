/*
 * Chooses by kind between a state update and a URL action. Kind 0 returns a copied
 * UserListViewModel.State, and any other kind opens value as a URL through the playlists
 * fragment's view model and returns Unit.
 */
package app.wrappers

import app.logout.ListUsersUseCase
import fr.quarevan.app.ui.module.music.CityPlaylistsAction
import fr.quarevan.app.ui.module.music.CityPlaylistsFragment
import fr.quarevan.app.ui.module.user.list.UserListViewModel
import java.net.URL

class PlaylistStateUpdater(val state: Any?, val kind: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any {
        when (this.kind) {
            0 -> {
                // A null response clears connectedUser and leaves accounts empty.
                return (value as UserListViewModel.State).copy(
                    connectedUser = (state as ListUsersUseCase.Response?)?.currentUser,
                    accounts = (state as ListUsersUseCase.Response?)?.users ?: emptyList(),
                )
            }

            else -> {
                (state as CityPlaylistsFragment).viewModel
                    .onAction(CityPlaylistsAction.OpenUrlA(value as URL))
                return Unit
            }
        }
    }
}
