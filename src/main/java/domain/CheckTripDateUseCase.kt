package domain

import app.log.Logger
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateViewModel
import usecase.UseCase
import java.time.Period
import java.time.ZonedDateTime

/**
 * Checks the date of a later ride against the order rules: no sooner than the minimum lead
 * from now, no later than the booking period ahead. The answer holds the bounds it used.
 */
class CheckTripDateUseCase(
    logger: Logger,
) : UseCase<CheckTripDateUseCase.Request, CheckTripDateUseCase.Response>(logger) {

    data class Request(
        val scheduleDate: ZonedDateTime,
        val bookingLimitPeriod: Period = SelectTripDateViewModel.DEFAULT_BOOKING_LIMIT_PERIOD,
    )

    data class Response(
        val scheduleDate: ZonedDateTime,
        val earliestPickUpDate: ZonedDateTime,
        val latestPickUpDate: ZonedDateTime,
        val isDateValid: Boolean,
    )

    override suspend fun run(request: Request): Response {
        val now = ZonedDateTime.now(request.scheduleDate.zone)
        val earliest = now.plus(SelectTripDateViewModel.MIN_BOOKING_LEAD_TIME)
        val latest = now.plus(request.bookingLimitPeriod)
        val date = request.scheduleDate
        return Response(date, earliest, latest, !date.isBefore(earliest) && !date.isAfter(latest))
    }
}
