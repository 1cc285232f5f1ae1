package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A callback that passes [state] to the behavior when the sheet reaches
 * [BottomSheetBehavior.STATE_EXPANDED].
 */
class ExpandAtStateCallback(private val behavior: BottomSheetBehavior<*>, private val state: Int) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        // The stored state is passed to L only when the sheet reaches expanded; every other state
        // is ignored.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) behavior.setState(state)
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) = Unit
}
