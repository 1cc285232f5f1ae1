/*
 * On each call, suspends while emitting the one captured dialog event into the view model's
 * dialogEvents stream.
 */
package app.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel
import navigator.ExternalNavigator.BrilaNoEvent

internal class EmitEventLambda(
    private val viewModel: LoyaltyHomeViewModel,
    private val event: BrilaNoEvent,
) {
    suspend operator fun invoke() {
        viewModel.dialogEvents.emit(event)
    }
}
