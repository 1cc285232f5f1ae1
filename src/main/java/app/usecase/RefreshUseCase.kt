/*
 * Use case with no input and no result that only calls the repository's saveLocation.
 */
package app.usecase

import usecase.UseCase
import app.log.Logger
import app.service.LocationSource

class RefreshUseCase(logger: Logger, private val repository: LocationSource) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(input: Unit) = refresh()

    private suspend fun refresh() {
        repository.saveLocation()
    }

}
