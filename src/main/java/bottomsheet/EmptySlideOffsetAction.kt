package bottomsheet

import android.view.View

/**
 * A slide offset callback that does nothing.
 */
internal val emptySlideOffsetAction: (View, Float) -> Unit = { _: View, _: Float -> }
