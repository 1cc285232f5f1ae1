/*
 * Each invocation builds a new factory bound to the captured fragment itself, passing the
 * SavedStateHandle-based lambda through createViewModelFactory.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class FragmentViewModelProvider constructor(
    /* captured value */ private val fragment: Fragment,
    /* captured value */ private val factory: (SavedStateHandle) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.createViewModelFactory(factory)
    }

}
