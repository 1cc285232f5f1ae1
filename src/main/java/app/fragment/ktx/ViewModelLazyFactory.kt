/*
 * Each call builds a new SavedStateViewModelFactory bound to the fragment, with empty default
 * arguments, so view models are created through provider.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ViewModelLazyFactory(private val fragment: Fragment, private val provider: (savedStateHandle: SavedStateHandle) -> ViewModel) : () -> SavedStateViewModelFactory {
    override fun invoke(): SavedStateViewModelFactory = SavedStateViewModelFactory(fragment, provider, android.os.Bundle())
}
