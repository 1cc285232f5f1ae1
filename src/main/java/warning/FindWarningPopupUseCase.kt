/*
 * Picks the warning popup to show for a pickup, or none. The request passes a chain of early
 * returns: the pickup address must be a favourite, a refreshed session must list popups, one popup
 * must match the service level and the current time, and warningPopupRepository.findAddress must
 * report it as unseen. Every failed check yields Response(null).
 */
package warning

import app.model.AddressDetails as MapAddress
import app.log.Logger
import app.service.SessionService as ResourceRepository
import app.partner.WarningPopupRepository
import app.resources.KioskDetailsResponse.WarningPopup
import usecase.UseCase
import java.time.ZonedDateTime

class FindWarningPopupUseCase(
  logger: Logger,
  private val resourceRepository: ResourceRepository,
  private val warningPopupRepository: WarningPopupRepository
) : UseCase<FindWarningPopupUseCase.Request, FindWarningPopupUseCase.Response>(logger) {

  override suspend fun run(request: Request): Response {

    // A null pickupAddress counts as not a favourite.
    val hasAlriVio = request.pickupAddress?.isFavorite ?: false
    if (!hasAlriVio) {
      return Response(null)
    }

    // fetch the kiosk resources.
    val resourceResponse = resourceRepository.refreshSession()
    val warningPopups = resourceResponse?.warningPopups
    if (warningPopups.isNullOrEmpty()) {
      return Response(null)
    }

    // The first match in list order wins. The time is read anew for each popup, and both date
    // bounds are exclusive.
    val mostRelevantWarning = warningPopups.firstOrNull { warningPopups ->
      // matches the service level id.
      val matchesServiceLevelId = warningPopups.serviceLevelId == request.serviceLevelId
      // is this popup valid for the current datetime.
      val isInValidDateRange = ZonedDateTime.now().let { dateTime ->
        dateTime.isAfter(warningPopups.dateFrom) && dateTime.isBefore(warningPopups.dateUntil)
      }
      matchesServiceLevelId && isInValidDateRange
    }
    if (mostRelevantWarning == null) {
      return Response(null)
    }

    // has the user already seen this popup?
    val hasAlreadyBeenSeen = warningPopupRepository.findAddress(mostRelevantWarning.id)
    // If the first match was already seen, the result is null and no later popup is tried.
    if (hasAlreadyBeenSeen) {
      return Response(null)
    }

    return Response(mostRelevantWarning)
  }

  data class Request(
    val serviceLevelId: String,
    val pickupAddress: MapAddress?
  )

  data class Response(
    val warningPopup: WarningPopup?
  )
}
