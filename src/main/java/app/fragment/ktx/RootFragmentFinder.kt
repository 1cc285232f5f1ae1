package app.fragment.ktx

import androidx.fragment.app.Fragment

/**
 * Walks up the parent chain and returns the top-most fragment.
 */
class RootFragmentFinder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        var current = fragment
        // A parentless fragment returns itself; the check stops requireParentFragment throwing.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
        }
        return current
    }
}
