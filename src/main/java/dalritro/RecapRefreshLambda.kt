package dalritro

import app.cart.BookingConfirmationUseCase
import app.model.Cart

class RecapRefreshLambda(
    private val viewModel: DalriTroViewModel,
    private val reference: Cart
) {
    suspend operator fun invoke(selection: BookingConfirmationUseCase.BookingConfirmationResponse) {
        val booking = selection.bookingConfirmation
        // The booking confirmation is applied only after waitForLogin returns.
        viewModel.waitForLogin()
        viewModel.onBookingConfirmed(reference, booking)
    }
}
