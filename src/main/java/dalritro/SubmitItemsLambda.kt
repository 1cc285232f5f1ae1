/*
 * Suspend block that passes the whole captured request list to the view model's cartUseCase as one
 * Requests batch through execute, ignoring the scope.
 */
package dalritro

import app.cart.CartUseCase
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.CoroutineScope

class SubmitItemsLambda(
    private val viewModel: DalriTroViewModel,
    private val items: List<CartUseCase.Request>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartUseCase.execute(CartUseCase.Requests(items))
    }
}
