/*
 * Suspend block that loads the recap's initial state and then loads the recap for a captured cart
 * and booking confirmation.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.CoroutineScope
import app.model.BookingConfirmation
import app.model.Cart

class RecapLoadSequenceLambda(
    private val viewModel: DalriTroViewModel,
    private val homeState: Cart,
    private val query: BookingConfirmation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadInitialState is called and returns before loadRecap is called.
        viewModel.loadInitialState()
        viewModel.loadRecap(
            homeState = homeState,
            query = query,
        )
    }
}
