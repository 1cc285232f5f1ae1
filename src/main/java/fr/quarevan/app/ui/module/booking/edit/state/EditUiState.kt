package fr.quarevan.app.ui.module.booking.edit.state

import fr.quarevan.app.ui.module.booking.edit.item.EditItem

/** What brilano.EditContent shows: a wait, an error message, or an element. */
sealed class EditUiState {
    data object LoadingState : EditUiState()
    data class ErrorState(val message: String) : EditUiState()
    data class ContentState(val item: EditItem?) : EditUiState()
}
