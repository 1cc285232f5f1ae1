package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

import android.os.Parcelable
import app.model.PaymentSelection
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The payment choice sheet's arguments: the selection now, the choices offered and who opens it. */
@Parcelize
data class PaymentChoiceArgs(
    val selection: Selection?,
    val isOnBoardAllowed: Boolean,
    val accounts: List<String>,
    val isAccessServiceLevel: Boolean,
    val isLaterAllowed: Boolean,
    val source: Source,
) : Parcelable {

    sealed class Selection : Parcelable {
        @Parcelize
        data class Card(
            val cardId: String,
            val status: @RawValue PaymentSelection.Status?,
            val brand: String?,
            val maskedNumber: String?,
        ) : Selection()
    }

    enum class Source { G7Connect }
}
