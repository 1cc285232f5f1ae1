/*
 * Either opens the details of the existing pre-order or submits the given cart as a new pre-order,
 * depending on whether the view model reports a pre-order.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.Cart
import effect.Effect
import kotlinx.coroutines.CoroutineScope
import navigation.OpenPreOrderDetails

/**
 * Validates the pre-order and then submits it, or navigate to pre-order details.
 */
internal class ValidateAndSubmitLambda(
    private val viewModel: DalriTroViewModel,
    private val preOrderDetails: RecapEvent.Validate,
    private val preOrderCart: Cart,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        if (viewModel.hasPreOrder()) {
            viewModel.uiState.cart?.let {
                it.preOrder()?.let {
                    // Navigation happens only when both the ui state cart and its pre-order are
                    // non-null; otherwise nothing is sent. The details effect goes out before the
                    // shown flag is set to true.
                    Effect.send(viewModel.effects, OpenPreOrderDetails("${it.details().id}", preOrderDetails))
                    Effect.send(viewModel.appState.preOrderDetailsShown, true)
                }
            }
        } else {
            viewModel.submitPreOrder(
                cart = preOrderCart,
                isAdvancedBooking = preOrderDetails.isAdvancedBooking,
                isBookingZonePickup = preOrderDetails.isBookingZonePickup,
            )
        }
    }
}
