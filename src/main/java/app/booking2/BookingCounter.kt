/*
 * Tracks which booking ids are upcoming and which are ratable, and publishes both set sizes as one
 * Count that emits only when a size changes; updateBookings rewrites both sets from each batch.
 */
package app.booking2

import app.booking.isActive
import app.model.Booking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class BookingCounter {
  data class Count(
    val upcomingBookingCount: Int,
    val ratableBookingCount: Int
  )

  val upcomingBookings = MutableStateFlow(setOf<Any?>())
  val ratableBookings = MutableStateFlow(setOf<Any?>())

  /**
   * Both sets start empty, so the first Count is (0, 0); a batch that swaps ids without changing
   * either size emits nothing.
   */
  val counts = (
    combine(
      upcomingBookings,
      ratableBookings
    ) { upcomingBookings, ratableBookings ->
      Count(upcomingBookings.size, ratableBookings.size)
    }
  ).distinctUntilChanged()

  /**
   * The given bookings' ids are counted again from their new states, the other ids stay; an id
   * seen twice counts once.
   */
  fun updateBookings(newBookings: List<Booking>) {
    // Example: {1, 2} with batch id 2 inactive and id 3 active becomes {1, 3}.
    upcomingBookings.value = upcomingBookings.value.toMutableSet().apply {
      removeAll(newBookings.map { it.id }.toSet())
      addAll(
        newBookings
          .filter { it.isActive() }
          .map { it.id }
      )
    }

    ratableBookings.value = ratableBookings.value.toMutableSet().apply {
      removeAll(newBookings.map { it.id }.toSet())
      addAll(
        newBookings
          .filter { it.isRatable() }
          .map { it.id }
      )
    }
  }
}
