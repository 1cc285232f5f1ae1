/*
 * Clears all data held by the clear repository, as a use case with no input or result.
 */
package clear

import app.log.Logger
import repository.ClearRepository
import usecase.UseCase

class ClearUseCase(
    logger: Logger,
    private val clearRepository: ClearRepository
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(request: Unit) {
        clearRepository.clear()
    }
}
