/*
 * Emits the captured string into the view model's partnerBenefitsEvents stream, suspending until
 * the emit call returns.
 */
package app.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel

internal class EmitStringLambda(
    private val viewModel: LoyaltyHomeViewModel,
    private val value: String,
) {
    suspend operator fun invoke() {
        viewModel.partnerBenefitsEvents.emit(value)
    }
}
