/*
 * Maps a content booking state to its raw value, which may be null.
 */
package booking.edit.callbacks

import app.booking.update.BookingState

class ExtractStateValue : (BookingState.Content) -> Any? {

    override fun invoke(it: BookingState.Content): Any? {
       return it.value
    }
}
