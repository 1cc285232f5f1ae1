package app.model

import java.io.Serializable

/**
 * A waiting option offered at the pick-up (for example at an airport or a train station): the
 * code sent with the order, the label shown to the user and its price as the server formats it.
 *
 * Serializable because the waiting-option sheet gets its options through its arguments bundle.
 */
data class BookingInfo(
    val code: String,
    val label: String,
    val price: String?,
) : Serializable
