/*
 * Each call asks the component to create an object for the fragment's host activity.
 * requireActivity throws if the fragment isn't attached.
 */
package app.loyalty.home

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment
import navigator.ExternalNavigator.LoyaltyComponent

internal class ViewModelFactoryLambda(
    private val factory: LoyaltyComponent,
    private val fragment: LoyaltyHomeProFragment,
) : () -> Any {
    override fun invoke(): Any {
        return factory.create(fragment.requireActivity())
    }
}
