package payment

import app.log.Logger
import usecase.UseCase

/**
 * Whether home shows the card warning: until the user dismisses it ([Request.Refresh]), for the
 * rest of the process.
 */
class ShouldShowCreditCardWarningUseCase(logger: Logger) :
    UseCase<ShouldShowCreditCardWarningUseCase.Request, ShouldShowCreditCardWarningUseCase.Response>(logger) {

    sealed class Request {
        data object Check : Request()

        /** The warning was dismissed. */
        class Refresh : Request()
    }

    data class Response(val shouldShow: Boolean)

    private var dismissed = false

    override suspend fun run(request: Request): Response {
        if (request is Request.Refresh) dismissed = true
        return Response(!dismissed)
    }
}
