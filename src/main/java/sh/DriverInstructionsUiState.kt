package sh

import app.billing.form.PickerComposable
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** What the driver instructions screen shows. */
data class DriverInstructionsUiState(
    val isFormValid: Boolean,
    val formState: DriverInstructionsFormState,
    val driverComment: String,
    val driverCommentErrorMessage: String?,
    val addressComment: String?,
    val addressCommentErrorMessage: String?,
)

/** The part of the form that depends on the customer: a subscriber's options, or the public's details. */
sealed class DriverInstructionsFormState {
    data class Subscription(
        val maxWaitingTimeOptions: ArrayList<PickerComposable>,
        val selectedMaxWaitingTimeOptionId: String,
        val notifyByOptions: ArrayList<PickerComposable>,
        val selectedNotifyByOptionId: String,
        val paymentMethods: List<PaymentMethodItem>?,
        val selectedPaymentMethod: PaymentMethodItem,
    ) : DriverInstructionsFormState()

    data class Details(
        val isTitleSelected: Boolean,
        val firstName: String,
        val firstNameErrorMessage: String?,
        val lastName: String,
        val lastNameErrorMessage: String?,
        val phone: PhoneNumber?,
        val regionCode: String?,
        val phoneErrorMessage: String?,
    ) : DriverInstructionsFormState()
}
