package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the payment choice sheet hands back to the screen that opened it (the order recap): a
 * payment means picked ([Selected], e.g. the user's card) or the default one, paid on board.
 */
sealed class PaymentChoiceSheet : Parcelable {
    @Parcelize
    data class Selected(
        val id: String,
        val label: String,
        val type: String?,
        val details: String?,
    ) : PaymentChoiceSheet()

    @Parcelize
    data object Default : PaymentChoiceSheet()

    companion object {
        const val REQUEST_KEY = "PAYMENT_CHOICE_REQUEST_KEY"
        const val KEY = "PAYMENT_CHOICE_RESULT"
    }
}
