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
    /** bookings: the booking being edited, when the sheet opens from the booking edition. */
    val context: @RawValue Context? = null,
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

    enum class Source { G7Connect, Booking }

    /** bookings: what the booking edition knows of the ride whose payment is chosen. */
    sealed class Context {
        data class Booking(
            val schedule: entity.Schedule,
            val pickUp: app.model.Destination,
            val dropOff: app.model.Destination?,
            val option: entity.VehicleOption?,
            val accountId: entity.AccountId?,
            val vehicle: app.model.Vehicle2,
        ) : Context()
    }
}
