package reference

import android.content.res.Resources
import app.error.GenericErrorUiModel
import fr.quarevan.app.R

/** The alerts of a booking reference the account's rule refuses. */
class ReferenceAlertUiMapper(private val resources: Resources) {
    val invalidReferenceAlert: GenericErrorUiModel
        get() = GenericErrorUiModel(resources.getString(R.string.booking_edition_reference_invalid))

    val emptyReferenceAlert: GenericErrorUiModel
        get() = GenericErrorUiModel(resources.getString(R.string.booking_edition_reference_empty))
}
