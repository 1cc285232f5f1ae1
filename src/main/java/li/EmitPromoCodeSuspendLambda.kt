/*
 * Suspend block that, when launched in a coroutine, emits the captured code into the view model's
 * action channel; the scope argument is not read.
 */
package li

import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesViewModel
import kotlinx.coroutines.CoroutineScope

class EmitPromoCodeSuspendLambda(
    val viewModel: LoyaltyPromoCodesViewModel,
    val code: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.actionChannel.emit(code)
    }
}
