package dalritro

import androidx.lifecycle.SavedStateHandle
import shared.RecapSharedViewModel

/**
 * The SavedStateHandle is ignored, and each call builds a new RecapSharedViewModel.
 */
class VallaNiaModelInitializer : (SavedStateHandle) -> Any {
    override fun invoke(it: SavedStateHandle): Any = RecapSharedViewModel()
}
