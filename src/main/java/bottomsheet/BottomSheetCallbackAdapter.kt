/*
 * Adapts two function values into a BottomSheetCallback so callers can pass lambdas instead of
 * subclassing. Each framework event is forwarded unchanged, with the same sheet view and the same
 * state or offset.
 */
package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BottomSheetBehavior.BottomSheetCallback] forwarding to the given functions.
 */
class BottomSheetCallbackAdapter(
    private val onStateChangedAction: (bottomSheet: View, newState: Int) -> Unit,
    private val onSlideAction: (bottomSheet: View, slideOffset: Float) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) = onStateChangedAction(bottomSheet, newState)

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) = onSlideAction(bottomSheet, slideOffset)
}
