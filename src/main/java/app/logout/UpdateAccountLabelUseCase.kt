/*
 * Calls deleteAccount with the request's login, then hands the user it returns, along with the new
 * label and label type, to submitOnboarding; the order is fixed because the second call needs that
 * user.
 */
package app.logout

import app.log.Logger
import app.model.AccountLabelType
import app.service.UserAuthRepository
import usecase.UseCase

class UpdateAccountLabelUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository
) : UseCase<UpdateAccountLabelUseCase.Request, Unit>(logger) {

    override suspend fun run(request: Request) {
        val user = userRepository.deleteAccount(userId = request.userLogin)
        userRepository.submitOnboarding(user, request.label, request.accountLabelType)
    }

    data class Request(
        val userLogin: String,
        val label: String,
        val accountLabelType: AccountLabelType,
    )
}
