/*
 * Reads the meeting point parcelable from a fragment result bundle and sends it to the view model;
 * the request key is ignored.
 */
package ei

import android.os.Bundle
import fr.quarevan.app.ui.module.lookonmap.LookOnMapEvent
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import meetingpoint.MeetingPointSearchResult as MeetingPoint
import parcels.readParcelable

class MeetingPointResultListener(
    val fragment: LookOnMapFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The value may be null and is forwarded as is in OnMeetingPointResult.
        val meetingPoint: MeetingPoint? =
            readParcelable(bundle, "MEETING_POINT_CHANGED_BUNDLE_KEY", null) as MeetingPoint?
        fragment.viewModel
            .onEvent(
                LookOnMapEvent.OnMeetingPointResult(meetingPoint)
            )
    }
}
