/*
 * Passes each partner services URL that consume delivers to the view model as a
 * PartnerServicesUrlChanged action.
 */
package fr.quarevan.app.ui.module.loyalty.home

import app.loyalty.home.ConsumeResultAction

internal suspend fun LoyaltyHomeViewModel.collectCoroutine() {
    getPartnerServicesUrl(Unit)
        .consume(ConsumeResultAction()) {
            emitAction(LoyaltyHomeAction.PartnerServicesUrlChanged(it))
        }
}
