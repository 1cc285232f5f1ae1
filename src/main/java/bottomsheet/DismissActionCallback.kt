/*
 * Runs its action when the observed sheet first reaches the collapsed state after registration. It
 * then detaches so later collapses do nothing, and it ignores slide events.
 */
package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A callback that triggers an [action] when the bottom sheet is collapsed.
 */
internal class DismissActionCallback(
    private val action: () -> Unit,
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            action()
            // Unregistering right after the action keeps it from running on any later collapse.
            behavior.removeBottomSheetCallback(this)
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) = Unit
}
