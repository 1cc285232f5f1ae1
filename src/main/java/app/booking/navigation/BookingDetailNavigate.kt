package app.booking.navigation

import androidx.lifecycle.viewModelScope
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel
import kotlinx.coroutines.launch

/**
 * Moves on from the detail as its view model does after a change: a signal on its
 * navigationChannel (BookingDetailDispatch).
 */
internal fun BookingDetailViewModel.navigate() {
    viewModelScope.launch { navigationChannel.emit(Unit) }
}
