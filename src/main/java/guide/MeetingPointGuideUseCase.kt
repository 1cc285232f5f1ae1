package guide

import app.data.api.WalkingGuideApi
import app.log.Logger
import app.meetingpoint.MeetingPointId
import app.model.Environment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import usecase.UseCase

/**
 * Whether the BFF holds a walking guide to a meeting point (the guide of a meeting point bears its
 * id), as a flow read when collected; a failed read answers that it holds none.
 */
class MeetingPointGuideUseCase(
    private val logger: Logger,
    private val walkingGuideApi: WalkingGuideApi,
    private val environment: () -> Environment,
) : UseCase<MeetingPointId, Flow<Boolean>>(logger) {

    override suspend fun run(request: MeetingPointId): Flow<Boolean> = flow {
        emit(walkingGuideApi.fetchWalkingGuides(environment()).any { it.id == request.value })
    }.catch { exception ->
        logger.warn("MeetingPointGuideUseCase", "walking guides not read", exception)
        emit(false)
    }
}
