/*
 * Starts an immediate order. It shows loading, loads the user's bookings, and then does one of two
 * things: if a booking passes the view model's booking filter it asks for confirmation, and if
 * none does it places the order with sound. Each state change is followed by republishing the
 * mapped UI model, so the state must be assigned before liveState is set.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import app.booking.update.GetUpComingBookingsInteractor
import effect.send
import app.error.OrderErrorEvent
import app.model.Cart

class DalroRaStartLambda(
    private val viewModel: DalroRaViewModel,
    private val cart: Cart,
    private val action: Cart.PaymentTerms.ImmediateTerms
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.state = viewModel.state.copy(isLoading = true)
        viewModel.liveState.value = viewModel.uiStateMapper.toUiModel(viewModel.state)
        viewModel.orderLoadUseCase(GetUpComingBookingsInteractor.Params).fold(
            onError = { throwable ->
                viewModel.state = viewModel.state.copy(isLoading = false)
                viewModel.liveState.value = viewModel.uiStateMapper.toUiModel(viewModel.state)
                val errorModel = viewModel.errorMapper.toUiModel(throwable)

                if (throwable is OrderErrorEvent) {
                    viewModel.closeEffect.send(errorModel)
                } else {
                    viewModel.dismiss()
                    viewModel.errorEffect.send(errorModel)
                }
            },
            onSuccess = { bookings ->
                val upcomingBookings = bookings.filter { booking ->
                    viewModel.bookingFilter.matches(booking.bookingDetail.booking)
                }
                if (upcomingBookings.isNotEmpty()) {
                    viewModel.state = viewModel.state.copy(isLoading = false)
                    viewModel.liveState.value = viewModel.uiStateMapper.toUiModel(viewModel.state)
                    viewModel.confirmEffect.send(Unit)
                } else {
                    // Unlike the other branches, this one leaves isLoading true when it hands off
                    // to placeOrder.
                    viewModel.placeOrder(cart, action, sound = true)
                }
            }
        )
    }
}
