package form

/** A form field whose focus and text a screen reports to its view model. */
sealed class TrackedField {
    sealed class Form : TrackedField() {
        sealed class G7Connect : Form() {
            /** The connect screen's reference (label) field. */
            data object Reference : G7Connect()
        }
    }
}
