/*
 * Adapts a lambda to AbstractSavedStateViewModelFactory. Each create call passes the framework's
 * SavedStateHandle to provider, ignores key and modelClass, and casts the result to the requested
 * type without checking it.
 */
package app.fragment.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModelFactory(
    fragment: Fragment,
    private val provider: (SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle
) :
    AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = provider.invoke(handle) as T
}
