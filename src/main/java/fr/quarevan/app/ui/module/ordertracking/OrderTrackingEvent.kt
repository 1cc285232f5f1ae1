package fr.quarevan.app.ui.module.ordertracking

import app.error.GenericErrorUiModel

/** What the tracking screen is told to show once. */
sealed class OrderTrackingEvent {
    /** An error of the tracking, shown as its message. */
    data class ShowError(val errorUiModel: GenericErrorUiModel) : OrderTrackingEvent()
}
