/*
 * Submits a phone number for the current user through the repository's loginWithProvider call. It
 * reads the current user from the state flow and builds a ContactValidationUseCase request. The
 * request carries the user's email (or an empty string when it is null), the number and two null
 * arguments.
 */
package app.logout

import app.log.Logger
import app.service.UserAuthRepository
import data.flow.collectState
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import usecase.UseCase

class UpdatePhoneNumberUseCase(
    private val logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<UpdatePhoneNumberUseCase.Request, Unit>(logger) {
    override suspend fun run(request: Request) {
        updatePhoneNumber(request.phoneNumber)
    }

    suspend fun updatePhoneNumber(phoneNumber: PhoneNumber) {
        logger.debugTagged("updatePhoneNumber $phoneNumber", null)

        val user = userRepository.userStateFlow().collectState()
        val call = ContactValidationUseCase.Request(user.email ?: "", phoneNumber, null, null)
        userRepository.loginWithProvider(call)
    }

    data class Request(
        val phoneNumber: PhoneNumber,
    )
}
