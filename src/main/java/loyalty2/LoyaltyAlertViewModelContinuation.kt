/*
 * Holds the suspend state for LoyaltyAlertViewModel.updateState and, on resumption, calls it
 * again, passing itself as the continuation.
 */
package loyalty2

import app.model.User
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoyaltyAlertViewModelContinuation(
    val viewModel: LoyaltyAlertViewModel,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    var model: LoyaltyAlertViewModel? = null
    var state: User? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the sign bit of label before re-entering updateState and leaves the lower bits
        // unchanged.
        label = label or Int.MIN_VALUE
        return LoyaltyAlertViewModel.updateState(viewModel, state = null, this)
    }
}
