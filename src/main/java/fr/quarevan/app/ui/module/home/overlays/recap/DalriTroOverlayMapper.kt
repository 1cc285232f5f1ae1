/*
 * Turns the view model's State into the overlay UI model, copying the loading flag. A deferred
 * cart's date is formatted twice with patterns from string resources, once as the full date and
 * once as a time wrapped in an accessibility message. Immediate or missing payment terms give null
 * for both texts.
 */
package fr.quarevan.app.ui.module.home.overlays.recap

import daltaren.DalriTroOverlayUiModel as DalriTroUiModel
import android.content.res.Resources
import fr.quarevan.app.R
import java.time.format.DateTimeFormatter
import app.model.Cart
import fr.quarevan.app.ui.module.home.overlays.recap.VallaNiaModel as DalriTroOverlayViewModel

class DalriTroOverlayMapper(val resources: Resources) {

    /**
     * Both patterns are read once when the mapper is built; an invalid pattern string makes
     * construction throw.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern(
        resources.getString(R.string.overlay_order_recap_date_format)
    )

    private val timeFormatter = DateTimeFormatter.ofPattern(
        resources.getString(R.string.overlay_order_recap_time_format)
    )

    fun map(state: DalriTroOverlayViewModel.State): DalriTroUiModel {
        // The time is formatted only, then inserted into the message resource; a null time stays
        // null instead of producing a message.
        val orderTime = formatDate(state.orderCart, timeOnly = true)
            ?.let { time ->
                resources.getString(R.string.overlay_order_recap_time_message, time)
            }
        return DalriTroUiModel(
            orderDate = formatDate(state.orderCart, timeOnly = false),
            orderDateContentDescription = orderTime,
            isLoading = state.isLoading
        )
    }

    private fun formatDate(cart: Cart?, timeOnly: Boolean): String? {
        val paymentTerms = cart?.paymentTerms
        // Used as an expression, the when covers every payment term case; the null branch handles
        // a missing cart or missing terms.
        return when (paymentTerms) {
            is Cart.PaymentTerms.ImmediateTerms -> null
            is Cart.PaymentTerms.DeferredTerms -> {
                if (timeOnly) {
                    timeFormatter.format(paymentTerms.dateTime)
                } else {
                    dateFormatter.format(paymentTerms.dateTime)
                }
            }
            null -> null
        }
    }
}
