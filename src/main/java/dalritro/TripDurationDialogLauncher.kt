/*
 * Builds a new trip duration dialog on each call, stores the SummaryArgs in its arguments under
 * "args", and shows it with the tag "trip-duration".
 */
package dalritro

import androidx.core.os.bundleOf
import app.args.SummaryArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import app.args.SummaryDialog as TripDurationDialogFragment

/**
 * Shows the trip duration dialog with the given args.
 */
class TripDurationDialogLauncher(
    private val fragment: DalriTroFragment
) : (SummaryArgs) -> Unit {
    override fun invoke(summaryArgs: SummaryArgs) {
        // Using the child fragment manager ties the dialog to this fragment's lifecycle rather
        // than to the activity's.
        val fragmentManager = fragment.childFragmentManager
        val dialog = TripDurationDialogFragment()
        dialog.arguments = bundleOf("args" to summaryArgs)
        dialog.show(fragmentManager, "trip-duration")
    }
}
