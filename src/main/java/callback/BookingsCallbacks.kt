package callback

import app.logout.GetCurrentUserUseCase
import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2

/** The current user of the upcoming list was read ([kind] tells the call site apart). */
class SuccessCallback(private val viewModel: BookingsViewModel2, private val kind: Int) : (GetCurrentUserUseCase.Response) -> Unit {
    override fun invoke(response: GetCurrentUserUseCase.Response) = viewModel.onUserLoaded(response.user)
}

/** The upcoming bookings could not be read ([kind] tells the call site apart). */
class FailureCallback(private val viewModel: BookingsViewModel2, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onFailure(error)
}
