package fr.quarevan.app.ui.module.lookonmap

import app.model.AddressDetails

/**
 * What the look-on-map pointer stands on: an address found by reverse geocoding, one of the
 * user's saved addresses (by id) or a POI with the meeting point and transport number chosen so
 * far.
 */
sealed class AddressResult {
    data class SimpleAddress(val address: AddressDetails) : AddressResult()

    data class Favorite(val id: String) : AddressResult()

    data class Poi(
        val poiId: String,
        val meetingPointId: String?,
        val number: String?,
        val origin: String?,
    ) : AddressResult()
}
