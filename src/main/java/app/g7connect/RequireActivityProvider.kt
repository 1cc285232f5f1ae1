/*
 * Builds a loyalty component from the host activity of a G7ConnectFragment when id is 0, or of a
 * LoyaltyPromoCodesFragment for any other id.
 */
package app.g7connect

import base.BaseFragment
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesFragment
import navigator.ExternalNavigator as BookingEditNavigator

// One class for several lambdas; `id` selects which fragment supplies the activity.
class RequireActivityProvider(
    val component: BookingEditNavigator.LoyaltyComponent,
    val fragment: BaseFragment<*>,
    val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run only while it is attached; a fragment of the wrong type for the
                // id fails the cast.
                val activity = (fragment as G7ConnectFragment).requireActivity()
                return component.create(activity)
            }
            else -> {
                val activity = (fragment as LoyaltyPromoCodesFragment).requireActivity()
                return component.create(activity)
            }
        }
    }
}
