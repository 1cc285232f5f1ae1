package app.di.module

import app.log.Logger
import app.service.SessionService
import usecase.UseCase

/**
 * What the comparison sheet adds from the app's resources: a peak-hour note. The
 * resources hold no such text, so the note stays empty.
 */
class GetVehicleComparisonInfoUseCase(
    private val sessionService: SessionService,
    logger: Logger,
) : UseCase<Unit, GetVehicleComparisonInfoUseCase.Info>(logger) {

    override suspend fun run(request: Unit): Info {
        return Info(peakHourMention = null)
    }

    data class Info(val peakHourMention: String?)
}
