/*
 * Builds insertion-ordered property maps for analytics events, one from a cancelled booking and
 * one from a cart. Booking properties are derived from the time elapsed since the booking was
 * created: it is formatted as hours and minutes and also mapped to a bucket label from
 * MINUTES_RANGES. Keys whose source value is null are left out.
 */
package app.analytics3

import app.model.Booking
import app.model.Cart
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Locale

object AnalyticsProperties {
    // Buckets of minutes between booking and cancellation; upper bounds are exclusive
    val MINUTES_RANGES = mapOf(
        0 until 3 to "0-3",
        3 until 6 to "3-6",
        6 until 10 to "6-10",
        10 until 15 to "10-15",
        15 until 20 to "15-20",
        20 until 25 to "20-25",
        25 until 30 to "25-30",
        30 until 40 to "30-40",
        40 until Int.MAX_VALUE to "40-99",
    )

    @JvmStatic
    fun bookingCancelProperties(booking: Booking) : LinkedHashMap<String, Any> {
        val properties: LinkedHashMap<String, Any> = LinkedHashMap()
        booking.creationDate?.let {
            // Elapsed time is measured up to the moment of this call, so the result depends on
            // when the method is invoked; for example, 75 minutes gives "01:15" and falls in the
            // "40-99" bucket.
            val duration = Duration.between(it, ZonedDateTime.now())
            properties["delay_between_booking_and_cancel"] = String.format(Locale.getDefault(), "%02d:%02d",
                duration.toHours(),
                duration.minusHours(duration.toHours()).toMinutes())
            val value = duration.toMinutes().toInt()
            // A negative value, which happens when creationDate lies in the future, matches no
            // range and yields "??-??".
            properties["minutes_range_between_booking_and_cancel"] = MINUTES_RANGES.entries.firstOrNull {
                value in it.key
            }?.value ?: "??-??"
        }
        // Added even when creationDate is null, so this key is always present.
        properties["cancelled_when_taxi_assigned"] = booking.taxiAssigned
        return properties
    }

    @JvmStatic
    fun cartProperties(cart: Cart) : LinkedHashMap<String, Any> {
        val properties: LinkedHashMap<String, Any> = LinkedHashMap()
        cart.vehicle?.code?.let {
            properties["service_level"] = it
        }
        cart.destination?.let {
            // The kind of destination: a plain address, a POI or a saved address.
            it.javaClass.simpleName.let { label ->
                properties["address_type"] = label
            }
        }
        return properties
    }
}
