/*
 * Loads profile data from the profile repository and returns it as the referent in a Response. The
 * referent may be null. run takes no input and delegates to getReferent.
 */
package app.logout

import app.log.Logger
import app.model.Referent
import app.service.ProfileRepository
import usecase.UseCase

class GetReferentUseCase(
    logger: Logger,
    private val referentRepository: ProfileRepository,
) : UseCase<Unit, GetReferentUseCase.Response>(logger) {
    override suspend fun run(request: Unit): Response = getReferent()

    data class Response(
        val referent: Referent?,
    )

    suspend fun getReferent(): Response {
        val referent = referentRepository.loadProfileData()
        return Response(referent)
    }
}
