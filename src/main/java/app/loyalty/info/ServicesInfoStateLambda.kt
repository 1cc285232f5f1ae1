/*
 * Supplies the view model for a SavedStateHandle by ignoring the handle and asking the provider on
 * every call; whether the same instance comes back depends on the provider's binding.
 */
package app.loyalty.info

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoViewModel
import javax.inject.Provider

internal class ServicesInfoStateLambda(private val viewModelProvider: Provider<LoyaltyServicesInfoViewModel>) : Function1<SavedStateHandle, LoyaltyServicesInfoViewModel> {
    override fun invoke(owner: SavedStateHandle): LoyaltyServicesInfoViewModel =
        viewModelProvider.get()
}
