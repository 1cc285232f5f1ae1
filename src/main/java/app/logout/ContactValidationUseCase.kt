/*
 * Checks a requested email and phone change against the user currently held in the repository's
 * state flow, then passes the request to loginWithProvider and wraps the returned user in a
 * Response. Validation finishes before that call, so loginWithProvider is never reached when a
 * check fails.
 */
package app.logout

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import app.booking.notice.EmailValidator
import app.error.ContactValidationException
import app.log.Logger
import app.model.User
import app.service.UserAuthRepository
import usecase.UseCase
import data.flow.collectState

class ContactValidationUseCase(
    logger: Logger,
    private val emailChecker: EmailValidator,
    private val userRepository: UserAuthRepository,
    private val phoneNumberUtil: PhoneNumberUtil
) : UseCase<ContactValidationUseCase.Request, ContactValidationUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        val user = userRepository.userStateFlow().collectState()

        // The branches are tried in order and only the first match is reported, so an email
        // problem hides any phone problem; for example, email "" with a stored non-empty email
        // gives EMAIL_EMPTY even if the phone is also invalid.
        val exception = when {
            // An empty email is rejected only when the user already has a non-empty one; if the
            // stored email is null or empty, the == true check fails and an empty request passes.
            request.email.isEmpty() && user.userName.email?.isNotEmpty() == true -> {
                ContactValidationException(ContactValidationException.Reason.EMAIL_EMPTY)
            }
            request.email.isNotEmpty() && !emailChecker.isValidEmail(request.email) -> {
                ContactValidationException(ContactValidationException.Reason.EMAIL_FORMAT)
            }
            // Likewise, a missing phone is rejected only when the user already has a phone number
            // stored.
            request.phone == null && user.userName.phoneNumber != null -> {
                ContactValidationException(ContactValidationException.Reason.PHONE_EMPTY)
            }
            request.phone != null && !phoneNumberUtil.isValidNumber(request.phone) -> {
                ContactValidationException(ContactValidationException.Reason.PHONE_FORMAT)
            }
            else -> null
        }
        // Throwing here stops run before any repository update is attempted.
        exception?.let { throw exception }

        val updatedUser = userRepository.loginWithProvider(
            fromUserUpdate = request
        )

        return Response(user = updatedUser)
    }

    data class Request(
        val email: String,
        val phone: PhoneNumber?,
        val notifyOptionId: String?,
        val waitingOptionId: String?
    )

    data class Response(val user: User)
}
