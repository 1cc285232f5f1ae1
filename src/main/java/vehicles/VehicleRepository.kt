package vehicles

import android.content.res.Resources
import app.model.PaymentCardPage
import fr.quarevan.app.R

/**
 * The card page's source, as the card screen's factory (app.paymentcard.PaymentCardFactory) takes it:
 * the screen's title and the payment provider's page to add a card, loaded by [fetchPage].
 */
class VehicleRepository(
    resources: Resources,
    private val fetchPage: suspend () -> PaymentCardPage,
) {
    val title: String = resources.getString(R.string.payment_card_title)

    /** The provider's page for the signed-in account. */
    suspend fun getPaymentCardPage(): PaymentCardPage = fetchPage()
}
