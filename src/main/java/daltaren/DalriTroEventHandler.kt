/*
 * Sends each received screen event to the fragment's tracker, along with the host activity and the
 * fragment itself.
 */
package daltaren

import app.analytics3.Tracker
import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment

class DalriTroEventHandler(
    private val fragment: DalriTroOverlayFragment,
) : (Tracker.TrackerScreen) -> Unit {

    override fun invoke(event: Tracker.TrackerScreen) {
        // requireActivity throws if the fragment is not attached.
        fragment.tracker.track(event, fragment.requireActivity(), fragment)
    }
}
