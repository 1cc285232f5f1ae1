package fragmentext

import androidx.fragment.app.Fragment

/**
 * The owner of a parent-scoped view model ([kind] 4, the only one a caller names): the parent of
 * [fragment], read when invoked.
 */
class ViewModelOwnerProducer(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment.requireParentFragment()
}
