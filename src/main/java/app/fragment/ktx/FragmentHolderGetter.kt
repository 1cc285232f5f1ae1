/*
 * Returns the fragment held by the given FragmentGetter each time it is called.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment

class FragmentHolderGetter(private val holder: FragmentGetter) : () -> Fragment {
    override fun invoke(): Fragment = holder.fragment
}
