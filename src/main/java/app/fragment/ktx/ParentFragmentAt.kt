/*
 * Returns the ancestor exactly levels steps above the captured fragment: 0 gives the fragment
 * itself, 2 its grandparent.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment

internal class ParentFragmentAt(
    /* captured value */ private val fragment: Fragment,
    /* captured value */ private val levels: Int,
) : () -> Fragment {

    override fun invoke(): Fragment {
        var index = 0
        var item = fragment
        // A zero or negative levels skips the loop; climbing past the topmost fragment throws from
        // requireParentFragment.
        while (index < levels) {
            index++
            item = item.requireParentFragment()
        }
        return item
    }

}
