package form

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** Checks the values of the form fields; each check gives back the errors found, none when valid. */
class FormValidator {

    sealed class Field {
        sealed class Phone : Field() {
            data object Mobile : Phone()
        }

        sealed class Text : Field() {
            data object Reference : Text()

            /** The taxi's code: 4 characters or more. */
            data object CabCode : Text() {
                val lengthRange: IntRange = 4..Int.MAX_VALUE
            }
        }
    }

    sealed class FormError {
        data object Required : FormError()
        data object Invalid : FormError()
    }

    /** A missing number is an error only when [isRequired]; a mobile field refuses a landline unless [allowLandline]. */
    fun validatePhoneNumber(
        phoneNumber: PhoneNumber?,
        field: Field.Phone,
        isRequired: Boolean,
        allowLandline: Boolean,
    ): ArrayList<FormError> {
        val errors = ArrayList<FormError>()
        if (phoneNumber == null) {
            if (isRequired) errors.add(FormError.Required)
            return errors
        }
        val util = PhoneNumberUtil.getInstance()
        if (!util.isValidNumber(phoneNumber)) {
            errors.add(FormError.Invalid)
        } else if (field is Field.Phone.Mobile && !allowLandline &&
            util.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE
        ) {
            errors.add(FormError.Invalid)
        }
        return errors
    }

    /** A null or blank value is [FormError.Required]. */
    fun validateRequired(value: String?, field: Field): ArrayList<FormError> {
        val errors = ArrayList<FormError>()
        if (value.isNullOrBlank()) errors.add(FormError.Required)
        return errors
    }
}
