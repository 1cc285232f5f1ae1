/*
 * The parcelable outcome of the authentication screen, published once through
 * CardAuthenticationViewModel.result. It is Cancel on close, Success with booking details, or
 * Error with an id and a message.
 */
package app.cardauth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ScreenResult : Parcelable {

    @Parcelize
    data object Cancel : ScreenResult()

    /**
     * delay and vehicleAttributes may be null. card and amount default to null, and the view model
     * leaves them unset.
     */
    @Parcelize
    data class Success(
        val bookingId: String,
        val clientReference: String,
        val taxiPakId: String,
        val delay: Int?,
        val vehicleAttributes: VehicleAttributes?,
        /** The card authenticated and the amount held, when the payment page gives them. */
        val card: Card? = null,
        val amount: String? = null
    ) : ScreenResult() {

        @Parcelize
        data class Card(val brand: String, val maskedNumber: String) : Parcelable

        @Parcelize
        data class VehicleAttributes(
            val taxiCode: String,
            val brand: String?,
            val color: String?
        ) : Parcelable
    }

    @Parcelize
    data class Error(val errorId: String, val message: String) : ScreenResult()
}
