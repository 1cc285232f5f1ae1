/*
 * Creates view models through a provider function that receives the SavedStateHandle made by the
 * base saved-state factory for the given activity.
 */
package app.ui.nav

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ViewModelFactory(
    activity: FragmentActivity,
    private val provider: (savedStateHandle: SavedStateHandle) -> ViewModel,
    defaultArgs: Bundle
) : AbstractSavedStateViewModelFactory(activity, defaultArgs) {
    /**
     * key and modelClass are ignored and the provider's result is cast to T, so callers must
     * request the class the provider builds.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = provider(handle) as T
}
