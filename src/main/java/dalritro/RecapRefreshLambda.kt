/*
 * Handles a booking confirmation by suspending on waitForLogin, and only after that wait returns
 * passes the stored cart and the confirmation to onBookingConfirmed.
 */
package dalritro

import app.cart.BookingConfirmationUseCase
import app.model.Cart
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel

class RecapRefreshLambda(
    private val viewModel: DalriTroViewModel,
    private val reference: Cart
) {
    suspend operator fun invoke(selection: BookingConfirmationUseCase.Response) {
        val booking = selection.bookingConfirmation
        viewModel.waitForLogin()
        viewModel.onBookingConfirmed(reference, booking)
    }
}
