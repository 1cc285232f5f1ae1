/*
 * Identifies a favorite by saved-address id, by POI id with optional meeting point and transport
 * details, or by a full address.
 */
package app.model

import java.io.Serializable

sealed class FavoriteKey : Serializable {
    data class FavoriteId(val value: String) : FavoriteKey()
    data class PoiId(
        val poiId: String,
        val meetingPointId: String?,
        val transportInformation: Destination.OnPoi.TransportInformation?
    ) : FavoriteKey()
    data class SimpleAddress(val address: AddressDetails) : FavoriteKey()
}
