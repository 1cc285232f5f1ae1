package fr.quarevan.app.ui.module.g7connect

import form.AddressField

/**
 * Routes a field error to its input. Any field other than phone, reference or code throws, so only
 * this form's fields may be passed.
 */
class FormFieldStateHandler(private val fragment: G7ConnectFragment) :
    (G7ConnectUiModel.FieldErrorUiModel) -> Unit {
    override fun invoke(formError: G7ConnectUiModel.FieldErrorUiModel) = when (formError.field) {
        AddressField.FormField.PhoneGroup.Phone -> {
            fragment.getBinding().phoneInput.showError(formError.error, true)
        }
        AddressField.FormField.CodeGroup.Reference -> {
            fragment.getBinding().referenceInput.setError(formError.error)
        }
        AddressField.FormField.CodeGroup.Code -> {
            // The code field shows no error here
        }
        else -> throw IllegalStateException("Field not present in this form")
    }
}
