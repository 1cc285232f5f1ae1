package bottomsheet

import android.view.View

/**
 * A view callback that does nothing.
 */
internal val emptyViewAction: (View) -> Unit = {}
