/*
 * Holds the name and optional phone that the edit sheet hands to its listener before dismissing.
 */
package app.ui.passenger

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class EditPassengerInfoResult(
    val name: String,
    val phone: PhoneNumber?,
)
