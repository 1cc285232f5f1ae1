package app.form

import android.content.res.Resources
import fr.quarevan.app.R

/** The message shown under a profile field for what its check found wrong. */
class FormErrorMapper(private val resources: Resources) {

    fun map(error: AddressField.FormError.Error): String = resources.getString(
        when (error) {
            AddressField.FormError.Empty -> R.string.errorRequired
            AddressField.FormError.Invalid -> R.string.form_error_invalid
            AddressField.FormError.NotMobile -> R.string.profile_error_not_mobile
        }
    )
}
