package app.form

import app.booking.notice.EmailValidator
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import fr.quarevan.app.R

/**
 * The fields of the address forms and their errors. Only what the saved-address screen uses
 * stands here.
 */
object AddressField {

    /** One editable field of a form. */
    sealed class FormField {
        sealed class Text : FormField() {
            /** The name the user gives the address. */
            data object Label : Text()

            /** The street line, which also feeds the address search. */
            data object Street : Text()

            /** A comment for the driver. */
            data object Comment : Text()
        }

        // area: accounts, the subscriber profile's contact fields
        sealed class PhoneField : FormField() {
            data object Phone : PhoneField()

            /** The region a typed phone number is read in (app.ui.passenger.EditPassengerEventCallback). */
            enum class Region { DEFAULT }
        }

        // area: ordering, the passenger's name and region
        sealed class Name : FormField() {
            sealed class Kind : Name() {
                data object NAME : Kind()
            }
        }
        sealed class Region : FormField() {
            sealed class Kind : Region() {
                data object REGION : Kind()
            }
        }
        sealed class EmailField : FormField() {
            data object Email : EmailField()
        }

        // area: ordering, the driver instructions form
        sealed class Fields : FormField() {
            data object DriverComment : Fields()
            data object Address : Fields()
            data object FirstName : Fields()
            data object LastName : Fields()
        }
        sealed class Contact : FormField() {
            data object Phone : Contact()
        }

        /** The text field that a focus change is about (area: addresses). */
        enum class FocusTarget { LABEL, STREET, COMMENT }

        // area: accounts, a field's focus as the account list's shared lambdas pass it
        sealed class Focus {
            data object Focused : Focus()
            data object Unfocused : Focus()
        }
    }

    /** The messages of refused fields (string resources). */
    object FormError {
        val FieldLabel: Int = R.string.address_error_label_required

        // area: accounts, what the profile's checks find wrong with a field
        sealed interface Error
        data object Empty : Error
        data object Invalid : Error
        data object NotMobile : Error
    }

    // area: accounts, the profile's checks
    object EmailChecker {
        fun isValid(email: String?): Boolean = EmailValidator().isValidEmail(email)
    }

    val emailChecker = EmailChecker

    /** A missing number is [FormError.Empty] when [isRequired]; one that libphonenumber refuses is invalid. */
    fun validatePhone(value: PhoneNumber?, field: FormField, isMobileRequired: Boolean, isRequired: Boolean): List<FormError.Error> {
        if (value == null) return if (isRequired) listOf(FormError.Empty) else emptyList()
        val util = PhoneNumberUtil.getInstance()
        if (!util.isValidNumber(value)) return listOf(FormError.Invalid)
        val type = util.getNumberType(value)
        val mobile = type == PhoneNumberUtil.PhoneNumberType.MOBILE || type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
        return if (isMobileRequired && !mobile) listOf(FormError.NotMobile) else emptyList()
    }

    /** A blank e-mail is [FormError.Empty], a malformed one [FormError.Invalid]. */
    fun validateEmail(value: String?, field: FormField): List<FormError.Error> = when {
        value.isNullOrBlank() -> listOf(FormError.Empty)
        !emailChecker.isValid(value) -> listOf(FormError.Invalid)
        else -> emptyList()
    }

    /** area: ordering: a missing first or last name is [FormError.Empty]; the comments are free. */
    fun errorsFor(value: String?, field: FormField): List<FormError.Error> = when (field) {
        FormField.Fields.FirstName, FormField.Fields.LastName ->
            if (value.isNullOrBlank()) listOf(FormError.Empty) else emptyList()
        else -> emptyList()
    }
}
