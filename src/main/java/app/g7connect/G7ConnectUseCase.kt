/*
 * Use case that takes and returns Unit; its run returns Unit at once without doing any work.
 */
package app.g7connect

import app.log.Logger
import app.service.TripRepository
import usecase.UseCase

class G7ConnectUseCase(
    val logger: Logger,
    val g7ConnectRepository: TripRepository,
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(params: Unit) = Unit
}
