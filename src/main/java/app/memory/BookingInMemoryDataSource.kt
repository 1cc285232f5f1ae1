package app.memory

/**
 * What the booking repository keeps between calls while the app runs: the token of the last
 * history page read (the next page is asked with it) and whether the bookings are available.
 */
class BookingInMemoryDataSource {
    /** Null before the first page, and again once page 1 is asked for. */
    var pageToken: String? = null

    var available: Boolean = false
}
