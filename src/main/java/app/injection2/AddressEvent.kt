package app.injection2

/** What the screens tell [AddressViewModel]. */
sealed class AddressEvent {

    /** Sent by a screen itself, not by the map. */
    sealed class Ui : AddressEvent() {
        /** The screen started: the pick-up shown is the one the order holds. */
        data object Triggered : Ui()
    }
}
