/*
 * Reads a meeting point search result from a fragment result bundle and sends it to the view model
 * as a MeetingPointChanged action.
 */
package booking.edit.callbacks

import android.os.Bundle
import app.data.bundle.getParcelableOrThrow
import meetingpoint.MeetingPointSearchResult
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class MeetingPointChangedHandler(
    private val fragment: BookingEditionFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The cast to a non-null MeetingPointSearchResult throws if the stored value is null or of
        // another type; requestKey is not checked.
        val meetingPoint: MeetingPointSearchResult = bundle.getParcelableOrThrow("MEETING_POINT_CHANGED_BUNDLE_KEY", null) as MeetingPointSearchResult
        fragment.viewModel.onAction(BookingEditionAction.MeetingPointChanged(meetingPoint))
    }
}
