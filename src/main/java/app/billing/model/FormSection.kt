package app.billing.model

import app.billing.form.PickerComposable
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** A section of the booking form: the passenger's details, or a subscriber's options. */
sealed class FormSection {

    data class UserFieldsComposable(
        val title: UserTitle?,
        val lastName: String,
        val lastNameError: String?,
        val lastNameClearable: Boolean,
        val firstName: String,
        val firstNameError: String?,
        val firstNameClearable: Boolean,
        val phone: PhoneNumber?,
        val phoneError: String?,
        /** A country picked for the phone, which replaces the field's country and clears it. */
        val phoneCountryCode: String? = null,
    ) : FormSection()

    data class ValidatedFormComposable(
        val paymentMethods: ArrayList<DiscountCodeValue>?,
        val paymentMethod: DiscountCodeValue?,
        val maxWaitOptions: ArrayList<PickerComposable>,
        val maxWaitOptionId: String?,
        val notifyOptions: ArrayList<PickerComposable>,
        val notifyOptionId: String?,
    ) : FormSection()
}

/** A payment method of the form and its label. */
enum class DiscountCodeValue(private val label: Int) {
    ON_BOARD(fr.quarevan.app.R.string.payment_on_board),
    SUBSCRIPTION(fr.quarevan.app.R.string.plan_title);

    fun labelRes(): Int = label
}

/** The passenger's title. */
enum class UserTitle { MR, MRS }

/** The text fields of the details section. */
enum class UserField { LAST_NAME, FIRST_NAME, PHONE }

/** The country a phone number is typed in (its region code). */
data class PhoneCountry(val regionCode: String)
