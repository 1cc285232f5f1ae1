package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BookingEditionHolder
import loyalty.LoyaltyModule.LoyaltyComponent

class RequireActivityInvoker(
    val factory: LoyaltyComponent,
    val fragment: BookingEditionHolder,
) : Function0<Any> {

    /**
     * requireActivity throws when the fragment is detached, so call only while attached.
     */
    override fun invoke(): Any {
        val activity = fragment.fragment.requireActivity()
        return factory.create(activity)
    }
}
