/*
 * Fetches the current user and copies it into the view model state.
 */
package fr.quarevan.app.ui.module.ordertracking

import app.logout.GetCurrentUserUseCase
import usecase.value

suspend inline fun stateLoader(viewModel: OrderTrackingViewModel) {
    val result = viewModel.getCurrentUserUseCase.execute(Unit)
    // A null result leaves the user null.
    val response = result.value as GetCurrentUserUseCase.Response?
    viewModel.state = viewModel.state.copy(user = response?.user)
}
