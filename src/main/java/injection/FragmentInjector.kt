package injection

import androidx.fragment.app.Fragment
import app.ui.context.getComponent

/**
 * Sets the injected fields of the fragments that the graph does not build itself, from the
 * application's graph.
 */
object FragmentInjector {
    fun inject(fragment: Fragment) {
        fragment.requireContext().getComponent().injectFragment(fragment)
    }
}
