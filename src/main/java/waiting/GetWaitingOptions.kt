package waiting

import app.log.Logger
import app.model.BookingInfo
import app.model.Poi
import app.service.UserAuthRepository
import data.flow.collectState
import usecase.UseCase

/** The waiting options the signed-in account offers at an airport or a station. */
class GetWaitingOptions(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<GetWaitingOptions.Input, GetWaitingOptions.Output>(logger) {

    data class Input(val poiType: Poi.PoiType)

    data class Output(val waitingOptions: List<BookingInfo>)

    override suspend fun run(request: Input): Output =
        Output(userRepository.userStateFlow().collectState().waitingOptions.filter { it.enabled }.map { BookingInfo(it.value, it.label, null) })
}
