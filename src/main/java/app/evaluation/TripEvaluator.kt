/*
 * Keeps the injected distanceComputer and a nullable lastEvaluation record of time, origin and
 * optional destination, which starts as null.
 */
package app.evaluation

import geo.ClockImpl
import app.model.Coordinates
import java.time.ZonedDateTime

class TripEvaluator constructor(
    private val distanceComputer: ClockImpl
) {

    private data class LastEvaluationData(
            val lastEvaluationTime: ZonedDateTime,
            val lastFrom: Coordinates,
            val lastTo: Coordinates?
    )

    private var lastEvaluation: LastEvaluationData? = null
}
