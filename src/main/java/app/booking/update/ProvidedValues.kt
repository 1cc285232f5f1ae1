package app.booking.update

import app.log.Logger
import app.model.ConnectionState
import app.service.UserAuthRepository
import usecase.UseCase

/**
 * Marks a booking as offered for rating: its id joins the connected user's
 * `bookingsToNotRatableDialog`, kept with the user, so that it is offered once.
 */
class ProvidedValues(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<ProvidedValues.Params, Unit>(logger) {

    data class Params(val bookingId: String)

    override suspend fun run(request: Params) {
        val user = (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user ?: return
        val marked = user.bookingsToNotRatableDialog.orEmpty()
        if (request.bookingId !in marked) {
            user.bookingsToNotRatableDialog = marked + request.bookingId
            userRepository.registerUser(user)
        }
    }
}
