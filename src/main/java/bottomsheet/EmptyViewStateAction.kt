package bottomsheet

import android.view.View

/**
 * A view state callback that does nothing.
 */
internal val emptyViewStateAction: (View, Int) -> Unit = { _: View, _: Int -> }
