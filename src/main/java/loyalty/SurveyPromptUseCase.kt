/*
 * Decides whether to show a survey from the current user state.
 */
package loyalty

import app.log.Logger
import app.service.PaymentRepository
import app.service.UserAuthRepository
import data.flow.collectContent
import usecase.UseCase

class SurveyPromptUseCase(
    private val repository: PaymentRepository,
    private val userRepository: UserAuthRepository,
    logger: Logger
) : UseCase<Unit, SurveyPromptUseCase.Response>(logger) {

    override suspend fun run(request: Unit): Response {
        return shouldShowSurvey()
    }

    private suspend fun shouldShowSurvey(): Response {
        val userState = userRepository.userStateFlow().collectContent()
        // addPaymentMethod is called only for eligible users, and the survey shows only when it
        // returns false; ineligible users get false with no repository call.
        val shouldDisplay = when {
            (userState.isEligibleForSurvey()) -> !repository.addPaymentMethod()
            else -> false
        }

        return Response(shouldDisplay)
    }
    data class Response(val shouldShow: Boolean)
}
