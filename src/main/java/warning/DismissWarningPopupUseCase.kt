/*
 * Handles the dismissal of a warning popup. Popups without a service level id are skipped;
 * otherwise the popup id is passed to warningPopupRepository.findPlace.
 */
package warning

import app.log.Logger
import app.partner.WarningPopupRepository
import app.resources.KioskDetailsResponse.WarningPopup
import usecase.UseCase

class DismissWarningPopupUseCase(
  logger: Logger,
  private val warningPopupRepository: WarningPopupRepository
) : UseCase<DismissWarningPopupUseCase.Request, Unit>(logger) {

  override suspend fun run(request: Request) {
    val warningHasRequireCheck = request.warningPopup.serviceLevelId != null
    if (!warningHasRequireCheck) {
      return
    }

    warningPopupRepository.findPlace(request.warningPopup.id)
  }

  data class Request(
    val warningPopup: WarningPopup
  )
}
