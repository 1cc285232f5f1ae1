/*
 * Opens the meeting point picker dialog as a child of the LookOnMapFragment and passes the
 * navigation arguments in its bundle.
 */
package ei

import androidx.core.os.bundleOf as bundleFrom
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import meetingpoint.MeetingPointNavArgs as MeetingPointArgs
import meetingpoint.MeetingPointPickerDialog

class PickMeetingPointDialogLauncher(
    val fragment: LookOnMapFragment
) : (MeetingPointArgs) -> Unit {

    override fun invoke(navArgs: MeetingPointArgs) {
        val dialog = MeetingPointPickerDialog()
        dialog.arguments = bundleFrom("extra_args" to navArgs)
        // The child manager scopes the dialog to this fragment's lifecycle.
        dialog.show(fragment.childFragmentManager, "pick-meeting-point")
    }
}
