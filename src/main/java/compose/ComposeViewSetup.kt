package compose

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** Prepares a fragment's ComposeView before its content is set. */
object ComposeViewSetup {

    /**
     * The composition is disposed when the view's tree lifecycle (the fragment's view lifecycle)
     * is destroyed, not when the view is detached, so it survives the fragment's view being
     * detached and re-attached while its view lifecycle lives.
     */
    fun setup(view: ComposeView) {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}
