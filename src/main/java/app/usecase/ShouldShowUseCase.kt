/*
 * Use case whose answer is true only when clearLocations returns true and updateLocation returns
 * false.
 */
package app.usecase

import usecase.UseCase
import app.log.Logger
import app.service.LocationSource

class ShouldShowUseCase(logger: Logger,
                        private val repository: LocationSource) : UseCase<Unit, ShouldShowUseCase.Response>(logger) {

  data class Response(val shouldShow: Boolean)

  override suspend fun run(input: Unit): Response = shouldShow()

  private suspend fun shouldShow(): Response {
    /**
     * updateLocation is called only when this is true; otherwise false is returned at once.
     */
    var shouldShow = repository.clearLocations()

    if (shouldShow) {
      shouldShow = !repository.updateLocation()
    }

    return Response(shouldShow)
  }
}
