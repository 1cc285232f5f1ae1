/*
 * Forwards a fragment result to the booking-edit view model as a FragmentResultReceived action.
 */
package booking.edit.callbacks

import android.os.Bundle
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class BookingEditionClickHandler(
    private val fragment: BookingEditionFragment
) : (String, Bundle) -> Unit {

    /**
     * Both requestKey and bundle are ignored, so every result delivered here triggers the same
     * action.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.onAction(BookingEditionAction.FragmentResultReceived)
    }
}
