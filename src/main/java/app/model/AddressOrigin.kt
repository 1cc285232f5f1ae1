package app.model

/**
 * Where an address of the order came from: picked by the user, or taken from a suggestion (a
 * meeting point of the POI).
 */
sealed class AddressOrigin {
    data object UserSelection : AddressOrigin()

    sealed class Suggestion : AddressOrigin() {
        data object MeetingPoint : Suggestion()
    }
}
