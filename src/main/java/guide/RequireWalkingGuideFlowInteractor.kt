package guide

import app.data.api.WalkingGuideApi
import app.log.Logger
import app.model.BookingDetail
import app.model.Environment
import usecase.UseCase

/**
 * Whether the BFF holds a walking guide to the meeting point of the booking's pick-up (the guide
 * of a meeting point bears its id).
 */
class RequireWalkingGuideFlowInteractor(
    logger: Logger,
    private val walkingGuideApi: WalkingGuideApi,
    private val environment: () -> Environment,
) : UseCase<BookingDetail, Boolean>(logger) {

    override suspend fun run(request: BookingDetail): Boolean {
        val meetingPointId = request.booking.pickUp.meetingPoint?.id ?: return false
        return walkingGuideApi.fetchWalkingGuides(environment()).any { it.id == meetingPointId }
    }
}
