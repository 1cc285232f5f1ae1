/*
 * Drops null bookings, then hands the rest with a BookingComparator to a0 and g0.
 */
package app.search2

internal fun Collection<Booking?>.filterNotNull(): List<Booking> =
    g0(a0(BookingComparator<Booking>(true), mapNotNull { it }))
