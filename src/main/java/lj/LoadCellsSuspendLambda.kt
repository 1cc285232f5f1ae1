/*
 * Loads the user's addresses and then the show-only-account setting, stores the setting on the
 * view model, and publishes the addresses together with that setting and the refresh flag.
 */
package lj

import fr.quarevan.app.ui.module.user.addresses.list.AddressListViewModel
import kotlinx.coroutines.CoroutineScope

class LoadCellsSuspendLambda(
    val viewModel: AddressListViewModel,
    val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getUserAddresses.execute(Unit).getOrNull()

        val isOnlyAccount = viewModel.showOnlyAccountAddressesInteractor.execute(Unit).getOrNull()
        // A failed or null setting lookup falls back to false, and the flag is updated even when
        // the address load failed.
        viewModel.showOnlyAccount = isOnlyAccount ?: false

        // When the address list failed to load, nothing is published, so the view model keeps
        // whatever it published last.
        if (result != null) {
            viewModel.publishAddresses(result, viewModel.showOnlyAccount, refresh)
        }
    }
}
