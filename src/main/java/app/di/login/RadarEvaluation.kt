/*
 * Decides whether a stored radar evaluation can be reused for a new request. It is true only when
 * the stored evaluation is strictly younger than refreshDuration, its center is strictly closer
 * than refreshDistance to the new point, and the service levels match.
 */
package app.di.login

import app.model.Coordinates
import app.model.ServiceLevelIdKt as ServiceLevelId
import geo.ClockImpl
import java.time.Duration
import java.time.ZonedDateTime
import units.Distance

fun TaxiRadarEvaluationData.hasSameResult(
    from: Coordinates,
    serviceLevelId: ServiceLevelId?,
    refreshDuration: Duration,
    refreshDistance: Distance,
    distanceComputer: ClockImpl,
): Boolean {
    val durationExpired =
        Duration.between(evaluationTime, ZonedDateTime.now()) < refreshDuration
    val distanceExpired =
        distanceComputer.distance(
            from = from,
            to = centerCoordinates,
        ) < refreshDistance
    // A null argument matches only a stored null id, and a non-null argument needs equality, so
    // null never matches a set id.
    val sameServiceLevel =
        serviceLevelId?.let { it == this.serviceLevelId } ?: (this.serviceLevelId == null)
    return durationExpired && distanceExpired && sameServiceLevel
}
