package contact

import com.google.i18n.phonenumbers.Phonenumber

/** The passenger contact screen's arguments. */
data class PassengerContactArgs(
    val name: String,
    val phone: Phonenumber.PhoneNumber?,
    val isOptional: Boolean,
    val isEditing: Boolean,
)
