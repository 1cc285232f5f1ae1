/*
 * Each call produces a factory through createViewModelFactory, which yields a fragment-bound
 * factory with empty default arguments.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ViewModelLazyInitializer(private val fragment: Fragment, private val provider: (SavedStateHandle) -> ViewModel) : () -> SavedStateViewModelFactory {
    override fun invoke(): SavedStateViewModelFactory = fragment.createViewModelFactory(provider)
}
