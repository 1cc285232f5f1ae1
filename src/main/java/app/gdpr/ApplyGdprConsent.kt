package app.gdpr

import app.log.Logger
import app.service.ToggleState
import usecase.UseCase

class ApplyGdprConsent(
    logger: Logger,
    val gdprRepository: ToggleState,
) : UseCase<Unit, Unit>(logger) {
    override suspend fun run(params: Unit) {
        // Each flag takes its own consent: Firebase's collection (enabled), AppsFlyer (visible).
        val enabled = gdprRepository.isEnabled()
        val visible = gdprRepository.isVisible()
        gdprRepository.setVisible(visible)
        gdprRepository.setEnabled(enabled)
    }
}
