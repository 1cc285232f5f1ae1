package fr.quarevan.app.ui.module.profile

import form.FormField
import java.io.Serializable

/** Events that the profile's field listeners send to [ProfileViewModel.onEvent]. */
sealed class ProfileEvent {

    /** [uiField] now holds [value] (the e-mail text, or the phone number). */
    data class FieldChanged(val value: Serializable?, val uiField: FormField) : ProfileEvent()
}
