/*
 * Reads the visibility toggle result, reduces state with that flag, then reduces with a recap
 * mapper.
 */
package fr.quarevan.app.ui.module.ordertracking

import dalritro.RecapStateMapper
import ordertracking.ui.FlagStateUpdater
import visibility.ToggleUseCase
import usecase.value

suspend inline fun visibilityToggle(viewModel: OrderTrackingViewModel) {
    val result = viewModel.toggleUseCase.execute(Unit)
    // A null value, or one that is not a toggle result, counts as not visible.
    val value = result.value as ToggleUseCase.ToggleResult?
    val visible = value?.visible ?: false
    viewModel.reduce(viewModel.state, FlagStateUpdater(viewModel, visible))
    viewModel.reduce(viewModel.state, RecapStateMapper(2))
}
