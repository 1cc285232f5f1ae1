/*
 * Reads the phone number from the first session SessionService emits; run delegates to
 * fetchPhoneNumber, and Response holds null when no session arrives or it lacks contact info.
 */
package app.di.providers

import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger
import app.service.SessionService
import usecase.UseCase

class GetPhoneNumberUseCase(
    private val resourceRepository: SessionService,
    logger: Logger,
) : UseCase<Unit, GetPhoneNumberUseCase.Response>(logger) {
    override suspend fun run(params: Unit): Response = fetchPhoneNumber()

    suspend fun fetchPhoneNumber(): Response {
        val resources = resourceRepository.sessionFlow().firstOrNull()
        return Response(resources?.contactInfo?.phoneNumber)
    }

    data class Response(val companyPhoneNumber: String?)
}
