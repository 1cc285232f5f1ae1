/*
 * Supplies a loyalty component on demand by taking the held fragment's activity on each call and
 * passing it to the factory.
 */
package booking.edit.callbacks

import booking.edit.callbacks.BookingEditionFragmentHolder as BookingEditionHolder
import navigator.ExternalNavigator.LoyaltyComponent

class RequireActivityInvoker(
    val factory: LoyaltyComponent,
    val fragment: BookingEditionHolder,
) : Function0<Any> {

    override fun invoke(): Any {
        // requireActivity throws while the fragment is detached, so invoke only while it is
        // attached.
        val activity = fragment.fragment.requireActivity()
        return factory.create(activity)
    }
}
