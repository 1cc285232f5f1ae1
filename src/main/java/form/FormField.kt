package form

/**
 * The profile form's fields as its listeners name them (`profileview`): the e-mail text field and
 * the mobile phone field. The view model reads them as the validator's `AddressField.FormField`.
 */
sealed interface FormField {
    sealed interface Input : FormField {
        sealed interface Text : Input {
            enum class TextField : Text { EMAIL }
        }

        sealed interface Phone : Input {
            enum class PhoneField : Phone { MOBILE }
        }
    }
}
