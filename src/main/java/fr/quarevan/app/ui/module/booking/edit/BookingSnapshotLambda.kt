/*
 * Maps an error result through the view model's error UI mapper and shows it as the screen's error
 * state.
 */
package fr.quarevan.app.ui.module.booking.edit

import app.error.ErrorResult

private class BookingSnapshotLambda(private val viewModel: BrilaNoViewModel) {

    suspend operator fun invoke(error: ErrorResult) {
        viewModel.mutableState.value =
            BrilaNoUiState.ErrorState(viewModel.errorUiMapper.toUiModel(error))
    }
}
