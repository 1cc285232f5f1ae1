/*
 * Fetches the current terms of use from the repository's submitPayment call and wraps them in a
 * Response. run and fetchTermsOfUse return the same result.
 */
package app.provider

import app.log.Logger
import app.model.TermsOfUse
import app.service.PaymentSource
import usecase.UseCase

class FetchTermsOfUseUseCase(
    logger: Logger,
    private val termsOfUseRepository: PaymentSource,
) : UseCase<Unit, FetchTermsOfUseUseCase.Response>(logger) {
    override suspend fun run(params: Unit): Response = fetchTermsOfUse()
    suspend fun fetchTermsOfUse(): Response =
        Response(
            termsOfUse = termsOfUseRepository.submitPayment(),
        )

    data class Response(val termsOfUse: TermsOfUse)
}
