package meetingpoint

import app.model.Cart
import app.model.Destination
import java.io.Serializable

/**
 * What the meeting-point picker opens with: the POI, when the ride is, the address chosen so far,
 * whether it only shows where the meeting points are ([isVisibleLocation]) and whether the choice
 * is the pick-up's ([isPickUpSelection]).
 */
data class MeetingPointNavArgs(
    val poiId: String,
    val schedule: Cart.Schedule,
    val address: Destination.OnPoi,
    val isVisibleLocation: Boolean,
    val isPickUpSelection: Boolean,
) : Serializable
