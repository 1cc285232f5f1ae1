package fr.quarevan.app.ui.module.ordertracking

import app.logout.GetCurrentUserUseCase

suspend inline fun stateLoader(viewModel: OrderTrackingViewModel) {
    val result = viewModel.getCurrentUserUseCase.execute(Unit)
    // When the result holds no value, the state's user becomes null.
    val response = result.value as GetCurrentUserUseCase.GetCurrentUserResponse?
    viewModel.state = viewModel.state.copy(user = response?.user)
}
