package app.booking2

import Ck.h_2
import app.booking.isActive
import app.model.Booking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class BookingCounter {
  data class Count(
    val upcomingBookingCount: Int,
    val ratableBookingCount: Int
  )

  private val upcomingBookings = MutableStateFlow(setOf<Any?>())
  private val ratableBookings = MutableStateFlow(setOf<Any?>())

  val counts = h_2.h(
    combine(
      upcomingBookings,
      ratableBookings
    ) { upcomingBookings, ratableBookings ->
      Count(upcomingBookings.size, ratableBookings.size)
    }
  )

  /**
   * Ids are only ever added, never removed, so both counts never drop; an id seen twice counts
   * once.
   */
  fun updateBookings(newBookings: List<Booking>) {
    upcomingBookings.value = upcomingBookings.value.toMutableSet().apply {
      addAll(
        newBookings
          .filter { it.isActive() }
          .map { it.id }
      )
    }

    ratableBookings.value = ratableBookings.value.toMutableSet().apply {
      addAll(
        newBookings
          .filter { it.isRatable() }
          .map { it.id }
      )
    }
  }
}
