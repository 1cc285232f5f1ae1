package waitingoption

import app.log.Logger
import app.model.BookingInfo
import app.model.Poi
import usecase.UseCase

/** The waiting options a ride picked up at a POI of [WaitingOptionRequest.poiType] can take. */
abstract class WaitingOptionsUseCase(logger: Logger) :
    UseCase<WaitingOptionsUseCase.WaitingOptionRequest, WaitingOptionsUseCase.WaitingOptionResponse>(logger) {

    data class WaitingOptionRequest(val poiType: Poi.PoiType)

    data class WaitingOptionResponse(val waitingOptions: List<BookingInfo>)
}
