package sh

import android.os.Parcelable
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import kotlinx.parcelize.Parcelize

/**
 * The driver instructions form as [DriverInstructionsViewModel] hands it back and gets it again
 * in [DriverInstructionsArgs] (the name its callers give it): a subscriber's [Subscription] or
 * the public's [OnBoard] form.
 */
sealed class PaymentCardAuthenticationPage : Parcelable {

    @Parcelize
    data class Subscription(
        val addressComment: String?,
        val driverComment: String,
        val selectedNotifyByOptionId: String,
        val selectedMaxWaitingTimeOptionId: String,
        val selectedPaymentType: PaymentMethod,
    ) : PaymentCardAuthenticationPage() {
        /** How a subscriber pays: on board, or on the subscription (payment type keys "N" and "O"). */
        enum class PaymentMethod { ON_BOARD, SUBSCRIPTION }
    }

    @Parcelize
    data class OnBoard(
        val addressComment: String?,
        val driverComment: String,
        val title: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: PhoneNumber?,
    ) : PaymentCardAuthenticationPage()
}
