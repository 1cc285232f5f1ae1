package app.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel
import loyaltyfeature.LoyaltyFeature.BrilaNoEvent

class EmitEventLambda(
    private val viewModel: LoyaltyHomeViewModel,
    private val event: BrilaNoEvent,
) {
    suspend operator fun invoke() {
        // Must run in a coroutine because emit may suspend the caller.
        viewModel.partnerBenefitsEvents.emit(event)
    }
}
