package app.ui.passenger

import phone.PhoneNumber

/**
 * Returned when the dialog closes; phone is null when none was given.
 */
data class EditPassengerInfoResult(
    val name: String,
    val phone: PhoneNumber?,
)
