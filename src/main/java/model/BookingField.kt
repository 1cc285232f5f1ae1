package model

/** A booking field's value once checked. */
sealed class BookingField {
    sealed class Reference : BookingField() {
        sealed class Label : Reference() {
            /** A reference label the account's rule accepted. */
            data class Validated(val label: String) : Label()
        }
    }
}
