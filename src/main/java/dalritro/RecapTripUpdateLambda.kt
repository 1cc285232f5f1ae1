package dalritro

import app.model.Cart
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The recap's trip becomes [cart]'s, priced again ([RecapEventForwarder]'s kind 0). */
class RecapTripUpdateLambda(
    private val viewModel: DalriTroViewModel,
    private val cart: Cart,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateCart(cart)
    }
}
