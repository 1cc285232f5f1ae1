/*
 * Lists the actions the passenger edit form can send: field and phone-country updates, the
 * save-phone answer, validation and a phone edit click.
 */
package app.ui.passenger

import app.form.AddressField

sealed class EditPassengerAction {
    data class OnUpdateField(val fieldContent: Any?, val field: AddressField.FormField) :
        EditPassengerAction()

    data class OnUpdatePhoneCountry(val countryId: String) : EditPassengerAction()
    data class SavePhoneNumberBeforeSubmitting(val shouldSave: Boolean) : EditPassengerAction()
    data object Validate : EditPassengerAction()
    data object OnEditPhoneClick : EditPassengerAction()
}
