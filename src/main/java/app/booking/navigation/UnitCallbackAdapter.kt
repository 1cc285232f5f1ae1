/*
 * Adapts a no-argument callback to take a Booking, which it ignores.
 */
package app.booking.navigation

import app.model.Booking

class UnitCallbackAdapter(val callback: () -> Unit) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        callback.invoke()
    }
}
