/*
 * Handles one of two results, chosen by kind. Kind 0 maps a Failure to a message through the
 * profile view model's error mapper and emits it. Any other kind returns a meeting point change as
 * a fragment result.
 */
package profileview

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.F_2
import event.EventEmitter
import app.logout.Failure
import fr.quarevan.app.ui.module.profile.AboProfileViewModel
import meetingpoint.MeetingPointBottomSheet
import meetingpoint.MeetingPointChange

/**
 * Handles a result for [owner]; [kind] selects which one.
 */
class ProfileResultHandler(
    val owner: F_2,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val error = event as Failure
                val viewModel = owner as AboProfileViewModel
                EventEmitter.emit(viewModel.errorMessage, viewModel.errorMapper.map(error))
            }
            else -> {
                val meetingPoint = event as MeetingPointChange
                val bundle = bundleOf("MEETING_POINT_CHANGED_BUNDLE_KEY" to meetingPoint)
                val sheet = owner as MeetingPointBottomSheet
                // The result is set before dismiss, so the listener under this request key still
                // receives it.
                sheet.setFragmentResult("MEETING_POINT_CHANGED_REQUEST_KEY", bundle)
                sheet.dismiss()
            }
        }
    }
}
