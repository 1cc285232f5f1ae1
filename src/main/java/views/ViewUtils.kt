package views

import androidx.compose.ui.platform.ComposeView

object ViewUtils {
    /** Drops the view's composition (the tip screen, before it closes); [flags] is unused. */
    @JvmStatic
    fun clearComposition(flags: Int, view: ComposeView) = view.disposeComposition()
}
