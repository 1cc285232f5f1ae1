/*
 * Wraps a fragment as a lambda that always returns that same instance.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment

class FragmentGetter(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
