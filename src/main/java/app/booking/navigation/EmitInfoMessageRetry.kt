/*
 * Holds a contact event and emits it on the view model's event channel whenever execute is called.
 */
package app.booking.navigation

import effects.ContactEvent
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

class EmitInfoMessageRetry(private val viewModel: BookingDetailViewModel, private val message: ContactEvent) {
    suspend fun execute() {
        viewModel.eventChannel.emit(message)
    }
}
