/*
 * Answers whether an order date falls in peak hours. The result of loading the schedule for that
 * date is passed straight through as the flag.
 */
package app.cart

import app.log.Logger
import app.service.ScheduleSource
import usecase.UseCase
import java.time.ZonedDateTime

class IsDuringPeakHoursUseCase(
    logger: Logger,
    private val peakHourRepository: ScheduleSource,
) : UseCase<IsDuringPeakHoursUseCase.Request, IsDuringPeakHoursUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        val isDuringPeakHours = peakHourRepository.loadSchedule(request.orderDate)
        return Response(isDuringPeakHours)
    }

    data class Request(val orderDate: ZonedDateTime)

    data class Response(val isDuringPeakHours: Boolean)
}
