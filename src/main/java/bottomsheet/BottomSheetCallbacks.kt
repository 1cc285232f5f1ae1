package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Creates a [BottomSheetCallbackAdapter] from the slide and state change callbacks and hands it to
 * the behavior.
 */
fun BottomSheetBehavior<*>.addCallback(
    onSlide: (View, Float) -> Unit = defaultSlideOffsetAction,
    onStateChanged: (View, Int) -> Unit = emptyViewStateAction
) = BottomSheetCallbackAdapter(onStateChanged, onSlide).apply(this::addBottomSheetCallback)
