package app.loyalty.info

import androidx.lifecycle.d0_2
import javax.inject.Provider

/**
 * Ignores the owner; each call returns whatever the provider supplies.
 */
internal class ServicesInfoStateLambda(private val viewModelProvider: Provider<LoyaltyServicesInfoViewModel>) : Function1<d0_2, LoyaltyServicesInfoViewModel> {
    override fun invoke(owner: d0_2): LoyaltyServicesInfoViewModel =
        viewModelProvider.get()
}
