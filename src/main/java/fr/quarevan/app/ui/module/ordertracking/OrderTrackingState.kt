/*
 * The screen's three outcomes: loading, an error with its UI model, or a confirmation with its
 * message.
 */
package fr.quarevan.app.ui.module.ordertracking

import app.error.GenericErrorUiModel

sealed class OrderTrackingState {
    data object Loading : OrderTrackingState()
    data class Error(val errorModel: GenericErrorUiModel) : OrderTrackingState()
    data class Confirmation(val message: String) : OrderTrackingState()
}
