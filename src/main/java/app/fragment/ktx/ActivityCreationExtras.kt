/*
 * Returns, on each call, the default ViewModel creation extras of the activity hosting the
 * captured fragment; requireActivity throws if the fragment is detached.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(
    /* captured value */ private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
