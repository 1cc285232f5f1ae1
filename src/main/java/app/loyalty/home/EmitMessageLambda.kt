/*
 * Suspends while pushing the captured message into the view model's serviceEvents stream each time
 * it is invoked.
 */
package app.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel

internal class EmitMessageLambda(private val viewModel: LoyaltyHomeViewModel, private val message: String) {
    suspend operator fun invoke() {
        viewModel.serviceEvents.emit(message)
    }
}
