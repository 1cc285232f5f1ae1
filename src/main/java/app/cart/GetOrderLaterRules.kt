package app.cart

import app.log.Logger
import app.service.CityService
import java.time.Period
import usecase.UseCase

/**
 * The rules of a later ride: how far ahead it may be booked, from the app configuration's booking
 * window (advanceMaxWindow, in days). A configuration not yet loaded gives no period.
 */
class GetOrderLaterRules(
    logger: Logger,
    private val configurationRepository: CityService,
) : UseCase<Unit, GetOrderLaterRules.Rules>(logger) {

    data class Rules(val period: Period?)

    override suspend fun run(request: Unit): Rules =
        Rules(
            configurationRepository.cityFlow().value?.booking?.advanceMaxWindow
                ?.let { window -> Period.ofDays(window.toDays().toInt()) },
        )
}
