package bottomsheet

import android.view.View

/**
 * A slide offset callback that does nothing.
 */
internal val emptySheetOffsetAction: (View, Float) -> Unit = { _: View, _: Float -> }
