/*
 * Initializer that ignores the SavedStateHandle and returns a new RecapSharedViewModel on each
 * call.
 */
package dalritro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import shared.RecapSharedViewModel

class VallaNiaModelInitializer : (SavedStateHandle) -> ViewModel {
    override fun invoke(it: SavedStateHandle): ViewModel = RecapSharedViewModel()
}
