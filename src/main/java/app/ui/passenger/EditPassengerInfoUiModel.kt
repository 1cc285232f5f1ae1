/*
 * Holds what the passenger edit form shows: name, region, phone, their errors, and the submit and
 * save-phone flags.
 */
package app.ui.passenger

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class EditPassengerInfoUiModel(
    val userName: String?,
    val userNameError: String?,
    val regionCode: String?,
    val phone: PhoneNumber?,
    val phoneError: String?,
    val canSubmit: Boolean,
    val askSavePhoneNumberBeforeSubmitting: Boolean
)
