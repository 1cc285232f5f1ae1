/*
 * Serves as a one-shot bottom sheet callback that reports the collapsed state once and then
 * unregisters itself from the behavior it was given.
 */
package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Calls [onHidden] when the sheet gets collapsed and forwards slide offsets of -1..0 shifted to 0..1.
 */
class CollapseSheetCallback(
    private val onHidden: (View) -> Unit,
    private val behavior: BottomSheetBehavior<*>,
    private val onSlideAction: (bottomSheet: View, slideOffset: Float) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            onHidden(bottomSheet)
            // Because the callback detaches here, onHidden runs at most once per registration.
            behavior.removeBottomSheetCallback(this)
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        // Offsets above 0 are dropped. For example, -0.25 reaches onSlideAction as 0.75, and -1
        // arrives as 0.
        if (slideOffset in -1f..0f) {
            onSlideAction(bottomSheet, slideOffset + 1f)
        }
    }
}
