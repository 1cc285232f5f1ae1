package app.sync

import app.log.Logger
import usecase.UseCase

/**
 * Whether the data a signed-in user needs (what [SynchronizeMinimalDataUseCase] brings) is held
 * locally; the check is given by the dependency graph.
 */
class IsDataSynchronizedUseCase(
    logger: Logger,
    private val isSynchronized: suspend () -> Boolean,
) : UseCase<Unit, Boolean>(logger) {

    override suspend fun run(request: Unit): Boolean = isSynchronized()
}
