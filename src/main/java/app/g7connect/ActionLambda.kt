/*
 * Dispatches one of three callbacks by id, casting target and value to whatever that branch
 * expects: a reducer over the view model's state, a view-model factory call, or a click forwarder.
 */
package app.g7connect

import androidx.lifecycle.F_2
import app.data.bundle.BundleExtensions
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel
import fr.quarevan.app.ui.module.music.CityPlaylistsAction
import fr.quarevan.app.ui.module.music.CityPlaylistsFragment
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesArgs
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment
import java.net.URL
import app.model.TicketLabel

// One class for several lambdas; `id` selects which one runs.
class ActionLambda(
    val target: F_2,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                // Branch 0 keeps every field of the incoming State and only replaces ticketLabel
                // with an OnBoard label built from a string resource of the view model.
                val state = value as G7ConnectViewModel.State
                val label = (target as G7ConnectViewModel).resources.getString(2132018619)
                return state.copy(ticketLabel = TicketLabel.OnBoard(label))
            }
            1 -> {
                val fragment = target as FavoriteAddressesFragment
                val factory = fragment.viewModelFactory
                // Branch 1 ignores value; requireArguments throws IllegalStateException when the
                // fragment has no arguments, and the parcel under "args" must be
                // FavoriteAddressesArgs.
                val bundle = fragment.requireArguments()
                return factory.create(BundleExtensions.getParcelableOrThrow(bundle, "args", null) as FavoriteAddressesArgs)
            }
            else -> {
                // Any id other than 0 or 1 lands here, so value must be a URL or the cast throws
                // ClassCastException.
                val deezer = value as URL
                (target as CityPlaylistsFragment).viewModel.handleAction(CityPlaylistsAction.DeezerClicked(deezer))
                return Unit
            }
        }
    }
}
