/*
 * Wraps a CreditsViewModel provider as a function of SavedStateHandle; the handle is ignored, and
 * each call goes to the provider.
 */
package app.kiosk.button

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class ItemStateMapper(
    @JvmField val stateProvider: Provider<CreditsViewModel>
) : (SavedStateHandle) -> CreditsViewModel {
    override fun invoke(it: SavedStateHandle): CreditsViewModel {
        return stateProvider.get()
    }
}
