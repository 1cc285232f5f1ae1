/*
 * Fetches the current Version from the repository's loadPaymentMethod call and wraps it in a
 * Response. run only delegates to fetchVersion, which callers may also use directly.
 */
package app.provider

import app.log.Logger
import app.model.Version
import app.service.PaymentSource
import usecase.UseCase

class FetchVersionUseCase(
    logger: Logger,
    private val termsOfUseRepository: PaymentSource,
) : UseCase<Unit, FetchVersionUseCase.Response>(logger) {
    override suspend fun run(params: Unit): Response = fetchVersion()
    suspend fun fetchVersion(): Response =
        Response(
            version = termsOfUseRepository.loadPaymentMethod(),
        )

    data class Response(val version: Version)
}
