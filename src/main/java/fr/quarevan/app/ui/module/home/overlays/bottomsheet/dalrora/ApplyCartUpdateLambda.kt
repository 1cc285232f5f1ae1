/*
 * Applies a cart UI event to the view model. An Update event's payload first goes through the cart
 * updater. The view model then applies the event's cart context, whether or not anything was
 * updated.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import app.ui.dialog.UiEvent
import dialog.UpdateContext
import kotlinx.coroutines.CoroutineScope

internal class ApplyCartUpdateLambda(
    private val viewModel: DalroRaViewModel,
    private val update: DalroRaAction.UpdateCart
) {
    suspend fun CoroutineScope.invoke() {
        val cartUpdater = viewModel.cartUpdater
        when (val event = update.event) {
            is UiEvent.Update -> {
                val cartContext = event.updateContext as? UpdateContext.CartUpdateContext
                    ?: throw IllegalArgumentException("This function must be called with a cart update context.")
                cartUpdater.update(event.payload, cartContext)
            }
            is UiEvent.NoUpdate -> {}
        }
        val context = update.event.updateContext
        // Also reached for NoUpdate events, so these fail here with IllegalStateException unless
        // they carry a cart context.
        if (context !is UpdateContext.CartUpdateContext) error("In order launcher we can only update cart")
        viewModel.applyCartUpdate(context)
    }
}
