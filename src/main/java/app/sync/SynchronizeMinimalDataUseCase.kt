package app.sync

import app.log.Logger
import usecase.UseCase

/**
 * Brings the data a signed-in user needs before the home screen up to date with the backend: runs
 * each synchronization step in order and stops at the first that fails (the failure is the
 * use case's). The steps are given by the dependency graph.
 */
class SynchronizeMinimalDataUseCase(
    logger: Logger,
    private val steps: List<suspend () -> Unit>,
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(request: Unit) {
        for (step in steps) {
            step()
        }
    }
}
