package meetingpoint

import timing.OrderTiming

/** The meeting point picker's arguments: the POI, the point chosen now and the transport details. */
data class MeetingPointArgs(
    val poiId: String,
    val timing: OrderTiming,
    val pointId: String?,
    val transportNumber: String?,
    val transportOrigin: String?,
    val forceSheetDisplay: Boolean,
    val isEdition: Boolean,
)
