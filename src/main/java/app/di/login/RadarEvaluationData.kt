/*
 * Key under which radar results are cached: when the evaluation ran, for which optional service
 * level, and around which point.
 */
package app.di.login

import app.model.Coordinates
import app.model.ServiceLevelIdKt as ServiceLevelId
import java.time.ZonedDateTime

data class TaxiRadarEvaluationData(
    val evaluationTime: ZonedDateTime,
    val serviceLevelId: ServiceLevelId?,
    val centerCoordinates: Coordinates,
)
