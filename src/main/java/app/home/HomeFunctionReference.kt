/*
 * Runs one of two home-screen actions chosen by startIndex: 0 shows an alert dialog on a
 * HomeFragment, and any other index opens the estimated arrival time dialog on a HomeMapFragment.
 * walk and p1 are cast without checks, so each index must come with the matching types or a
 * ClassCastException is thrown.
 */
package app.home

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.AlertDialogState
import dropoff.DropOffInfoArgs
import dropoff.DropOffInfoFragment as EstimatedArrivalTimeDialog
import app.fragment.ktx.setFragmentResultListener
import app.fragment.ktx.showAlertDialog
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

internal class HomeFunctionReference(
    private val startIndex: Int,
    private val walk: Any
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when(startIndex) {
            0 ->
                showAlertDialog(walk as HomeFragment, AlertDialogState(p1 as String, 1))
            else ->
                on(walk as HomeMapFragment, p1 as DropOffInfoArgs)
        }
    }

    private fun on(self: HomeMapFragment, dropOffInfoArgs: DropOffInfoArgs) {
        // The listener is registered before the dialog is shown, so its result reaches the
        // presenter; a bundle without an arrival time is ignored.
        val dropOffChangedResultListener = { _: String, bundle: Bundle ->
            val arrivalTime = bundle.getParcelable<DropOffArrivalTime>(EXTRA_DROP_OFF_ARRIVAL_TIME)
            if (arrivalTime != null) {
                self.presenter.onEstimatedArrivalTimeResult(arrivalTime)
            }
        }
        self.setFragmentResultListener("DROP_OFF_CHANGED_BUNDLE_KEY", dropOffChangedResultListener)

        val bundle = bundleOf("extra_args" to dropOffInfoArgs)
        EstimatedArrivalTimeDialog()
            .apply { arguments = bundle }
            .show(self.childFragmentManager, "ESTIMATED_ARRIVAL_TIME_DIALOG")
    }
}
