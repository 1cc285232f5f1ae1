/*
 * Walks up the parent chain of the captured fragment and returns the nearest ancestor that is an
 * instance of hostFragmentClass.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

internal class FindHostFragment(
    /* captured value */ private val fragment: Fragment,
    /* captured value */ private val hostFragmentClass: KClass<out Fragment>,
) : () -> Fragment {

    override fun invoke(): Fragment {
        // The search starts at the parent, so the fragment itself is never returned; with no
        // matching ancestor, requireParentFragment eventually throws.
        var candidate: Fragment = fragment.requireParentFragment()
        while (!hostFragmentClass.isInstance(candidate)) {

            candidate = candidate.requireParentFragment()
        }
        return candidate
    }

}
