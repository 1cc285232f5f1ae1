package entity

/** An address kept by the app: a favourite, a POI with its point and transport details, or a user address by id. */
sealed class SavedAddress {
    data class Favorite(val favorite: app.model.UserAddress) : SavedAddress()
    data class Poi(val poiId: String, val pointId: String?, val details: Details?) : SavedAddress()
    data class UserAddress(val id: String) : SavedAddress()

    /** A flight or train number and where it comes from. */
    data class Details(val number: String?, val origin: String?)
}
