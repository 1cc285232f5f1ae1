/*
 * Wraps an activity and a view model provider in a function that builds a new saved-state factory
 * from them on every call.
 */
package app.ui.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fr.quarevan.app.ui.NavigationActivity

internal class ViewModelProviderLambda(
    private val activity: NavigationActivity,
    private val provider: (SavedStateHandle) -> ViewModel
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.createViewModelFactory(provider)
    }
}
