/*
 * One-shot layout listener that sends the order date banner's measured height to the fragment's
 * view model after a layout pass.
 */
package daltaren

import android.view.View
import Sj.Pixels
import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment
import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayEvent

class RecapLayoutChangeListener(
    private val fragment: DalriTroOverlayFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first makes it fire once; otherwise each later layout would send
        // the height again.
        v.removeOnLayoutChangeListener(this)
        // Measures the banner itself, not the view v that triggered the callback.
        val height = fragment.binding.orderDateBanner.measuredHeight
        fragment.viewModel.onAction(DalriTroOverlayEvent.OnOrderDateBannerHeightChanged(Pixels(height)))
    }
}
