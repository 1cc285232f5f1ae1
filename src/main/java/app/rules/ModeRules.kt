package app.rules

import app.availability.isAdvanceAvailable
import app.availability.isImmediateAvailable
import app.model.PaymentTiming
import app.model.ServiceLevel2

/**
 * Determines if this mode is available for the given payment timing.
 *
 * Without a payment timing, the mode has to be available for both timings.
 */
fun ServiceLevel2.isAvailable(
    paymentTiming: PaymentTiming? = null
): Boolean = when (paymentTiming) {
    // Only IMMEDIATE checks immediate availability alone; any other non-null timing checks advance
    // availability, and null requires both.
    PaymentTiming.IMMEDIATE -> availabilities.isImmediateAvailable()
    null -> availabilities.isImmediateAvailable() && availabilities.isAdvanceAvailable()
    else -> availabilities.isAdvanceAvailable()
}
