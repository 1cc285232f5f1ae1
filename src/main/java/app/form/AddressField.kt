package app.form

import fr.quarevan.app.R

/**
 * The fields of the address forms and their errors. Only what the saved-address screen uses
 * stands here.
 */
object AddressField {

    /** One editable field of a form. */
    sealed class FormField {
        sealed class Text : FormField() {
            /** The name the user gives the address. */
            data object Label : Text()

            /** The street line, which also feeds the address search. */
            data object Street : Text()

            /** A comment for the driver. */
            data object Comment : Text()
        }
    }

    /** The messages of refused fields (string resources). */
    object FormError {
        val FieldLabel: Int = R.string.address_error_label_required
    }
}
