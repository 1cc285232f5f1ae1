package fr.quarevan.app.ui.module.booking.detail

import action.ActionItemUiModel
import ui.recompose.BookingDetailsUiModel
import event.Event
import maininfo.MainInfo

sealed class BookingDetailState {
    data object Loading : BookingDetailState()

    data class Error(val errorMessage: String?) : BookingDetailState()

    /**
     * The message fields default to null, so Content built from a booking alone carries no pending
     * message.
     */
    data class Content(
        val uiModel: BookingUiModel,
        val errorEvent: Event<CharSequence?>? = null,
        val confirmDelete: Event<CharSequence?>? = null,
        val callWarningMessage: Event<String?>? = null,
    ) : BookingDetailState()

    data class BookingActionUiModel(
        val event: BookingDetailEvent,
        val uiModel: ActionItemUiModel,
    )

    /**
     * isTaxiDisplayedFirst is true only for active booking states.
     */
    data class BookingUiModel(
        val bookingId: String,
        val title: String,
        val mainInfo: MainInfo,
        val actions: List<BookingActionUiModel>,
        val isTaxiDisplayedFirst: Boolean,
        val bookingDetailsUiModel: BookingDetailsUiModel,
    )
}
