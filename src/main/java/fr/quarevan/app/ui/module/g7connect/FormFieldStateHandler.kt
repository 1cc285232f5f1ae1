/*
 * Shows a field error from the connect UI model on the matching input of the fragment's binding.
 */
package fr.quarevan.app.ui.module.g7connect

import form.FormValidator

class FormFieldStateHandler(private val fragment: G7ConnectFragment) :
    (G7ConnectUiModel.FieldErrorUiModel) -> Unit {
    /**
     * A field outside these three branches throws IllegalStateException, so each new form field
     * needs a branch here.
     */
    override fun invoke(formError: G7ConnectUiModel.FieldErrorUiModel) = when (formError.field) {
        FormValidator.Field.Phone.Mobile -> {
            fragment.binding.phoneInput.showError(formError.error, true)
        }
        FormValidator.Field.Text.Reference -> {
            fragment.binding.referenceTextInputLayout.setError(formError.error)
        }
        FormValidator.Field.Text.CabCode -> {
            // The code field shows no error here
        }
        else -> throw IllegalStateException("Field not present in this form")
    }
}
