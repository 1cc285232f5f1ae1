package fr.quarevan.app.ui.module.booking.rating

import app.routing.DeleteUserAddressUseCase
import app.ui.rating.RemoveAlriVioLambda1 as RemoveAlriVioLambda

/**
 * Removes the favorite address [favoriteId], then applies [callback]
 * to the current state of [viewModel].
 */
internal class RemoveFavoriteLambda(
    private val favoriteId: String,
    private val viewModel: BookingRatingViewModel,
    private val callback: RemoveAlriVioLambda
) {
    suspend operator fun invoke() {
        // The removal finishes before the state is read, so the callback sees the latest state.
        viewModel.removeFavorite(DeleteUserAddressUseCase.DeleteUserAddressParams(favoriteId))
        // With no state yet, the removal happens but the screen is not updated.
        viewModel.state?.let { oldState ->
            viewModel.updateState(oldState) { callback(it) }
        }
    }
}
