package form

import android.content.res.Resources
import fr.quarevan.app.R

/** The message shown under a field for a form error. */
class FormErrorMapper(private val resources: Resources) {

    fun map(error: FormValidator.FormError): String = resources.getString(
        when (error) {
            FormValidator.FormError.Required -> R.string.errorRequired
            FormValidator.FormError.Invalid -> R.string.form_error_invalid
        }
    )
}
