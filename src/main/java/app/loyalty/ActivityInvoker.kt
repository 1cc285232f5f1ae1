/*
 * Calls the component's create with the statuses fragment's activity on each invoke;
 * requireActivity throws if the fragment is unattached.
 */
package app.loyalty

import fr.quarevan.app.ui.module.loyalty.statuses.LoyaltyStatusesFragment
import navigator.ExternalNavigator as Injection

class ActivityInvoker(
    @JvmField val accessProvider: Injection.LoyaltyComponent,
    @JvmField val statusesFragment: LoyaltyStatusesFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        return accessProvider.create(statusesFragment.requireActivity())
    }
}
