package app.gdpr

import app.log.Logger
import app.service.ToggleState
import usecase.UseCase

class ApplyGdprConsent(
    logger: Logger,
    val gdprRepository: ToggleState,
) : UseCase<Unit, Unit>(logger) {
    override suspend fun run(params: Unit) {
        // Each flag takes the value the other one had before.
        val enabled = gdprRepository.isEnabled()
        val visible = gdprRepository.isVisible()
        gdprRepository.setVisible(enabled)
        gdprRepository.setEnabled(visible)
    }
}
