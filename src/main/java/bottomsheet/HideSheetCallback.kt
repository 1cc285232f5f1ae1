/*
 * Serves as a one-shot bottom sheet callback that reports the hidden state once, then removes
 * itself from the behavior.
 */
package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Calls [onHidden] when the sheet gets hidden and forwards slide offsets of -1..0 shifted to 0..1.
 */
class HideSheetCallback(
    private val onHidden: (View) -> Unit,
    private val behavior: BottomSheetBehavior<*>,
    private val onSlideAction: (bottomSheet: View, slideOffset: Float) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onHidden(bottomSheet)
            // After this removal no further events reach this instance, so onHidden fires only
            // once.
            behavior.removeBottomSheetCallback(this)
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        // Offsets above 0 are ignored. For example, -0.4 reaches onSlideAction as 0.6, and 0
        // arrives as 1.
        if (slideOffset in -1f..0f) {
            onSlideAction(bottomSheet, slideOffset + 1f)
        }
    }
}
