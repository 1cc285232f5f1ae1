package app.loyalty.info

import androidx.lifecycle.SavedStateHandle as d0_2
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoViewModel
import javax.inject.Provider

/**
 * Ignores the owner; each call returns whatever the provider supplies.
 */
internal class ServicesInfoStateLambda(private val viewModelProvider: Provider<LoyaltyServicesInfoViewModel>) : Function1<d0_2, LoyaltyServicesInfoViewModel> {
    override fun invoke(owner: d0_2): LoyaltyServicesInfoViewModel =
        viewModelProvider.get()
}
