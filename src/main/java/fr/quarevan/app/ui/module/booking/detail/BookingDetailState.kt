/*
 * Models what the booking detail screen shows: loading, an error with an optional message, or
 * content built around a BookingUiModel. Content also carries one-shot messages wrapped in Event
 * for an error, a delete confirmation and a call warning, each null when nothing is pending. Each
 * action pairs the event it sends with the item drawn for it.
 */
package fr.quarevan.app.ui.module.booking.detail

import action.ActionItemUiModel
import ui.recompose.BookingDetailsUiModel
import event.Event
import maininfo.MainInfo

sealed class BookingDetailState {
    data object Loading : BookingDetailState()

    data class Error(val errorMessage: String?) : BookingDetailState()

    data class Content(
        val booking: BookingUiModel,
        val errorMessage: Event<CharSequence?>? = null,
        val confirmDeleteState: Event<CharSequence?>? = null,
        val displayCallWarning: Event<String?>? = null,
    ) : BookingDetailState() {
        // The names the screen reads them under.
        val uiModel: BookingUiModel get() = booking
        val errorEvent: Event<CharSequence?>? get() = errorMessage
        val confirmDelete: Event<CharSequence?>? get() = confirmDeleteState
        val callWarningMessage: Event<String?>? get() = displayCallWarning
    }

    data class BookingActionUiModel(
        val event: BookingDetailEvent,
        val uiModel: ActionItemUiModel,
    )

    data class BookingUiModel(
        val bookingId: String,
        val title: String,
        val mainInfo: MainInfo,
        val actions: List<BookingActionUiModel>,
        val isTaxiDisplayedFirst: Boolean,
        val bookingDetailsUiModel: BookingDetailsUiModel,
    )
}
