package app.model

import java.io.Serializable

/**
 * A point of interest (airport, train station, La Défense, event venue…) with the meeting points
 * where a taxi can pick the customer up. Serializable because a Destination.OnPoi holds it.
 */
data class Poi(
    val id: String,
    val address: AddressDetails,
    val meetingPoints: List<MeetingPoint>,
    val labelToDisplay: String?,
    val label: String?,
    val type: PoiType,
    val isDeletable: Boolean,
) : Serializable {

    enum class PoiType {
        AIRPORT,
        TRAIN_STATION,
        LA_DEFENSE,
        EVENT,
        OTHER,
    }
}
