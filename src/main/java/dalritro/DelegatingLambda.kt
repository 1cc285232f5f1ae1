/*
 * Bundles four unrelated callbacks behind one (Any?) -> Any? signature, choosing a branch by kind
 * and casting target and param to what that branch needs. Kind 0 and every kind outside 0 to 2
 * ignore param.
 */
package dalritro

import androidx.lifecycle.lifecycleScope
import app.cart.CartUseCase
import fr.quarevan.app.ui.module.auth.abo.login.autoFillLoad
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment
import kotlinx.coroutines.launch
import lists.IndexedSource
import app.model.Cart

class DelegatingLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        // Wraps the captured payment choice in a one-element request list.
        0 ->
            listOf(
                CartUseCase.Request.UpdatePaymentMethodRequest(
                    paymentMethod = target as Cart.PaymentChoice,
                ),
            )
        // Forwards the float unchanged to the captured callback, and the unchecked cast here is
        // what the suppression covers.
        1 ->
            (target as (Float) -> Unit).invoke(param as Float)
        2 ->
            (target as IndexedSource)
                .valueAt(param as Int)
        else -> {
            (target as LoginFragment).viewLifecycleOwner.lifecycleScope.launch(
                block = { target.autoFillLoad() },
            )
            // Returns Unit instead of the Job, so this branch yields no handle for cancelling the
            // auto-fill load.
            Unit
        }
    }
}
