/*
 * Holds radar results keyed by the evaluation that produced them, and finds one by nearness and
 * age rather than by key equality.
 */
package app.di.login

import app.model.TaxisRadar
import geo.ClockImpl

class TaxiRadarDataCache(
    private val distanceComputer: ClockImpl,
) {
    /**
     * TaxiRadarRepository writes to this map directly after each successful fetch. The 20 is only
     * an initial capacity, and nothing in this class removes entries.
     */
    val cachedResults = LinkedHashMap<TaxiRadarEvaluationData, TaxisRadar>(20)

    fun findCachedResult(
        evaluationData: TaxiRadarEvaluationData,
        radarParams: TaxiRadarParams,
    ): TaxisRadar? =
        cachedResults.keys.find { cachedEvaluationData ->
            cachedEvaluationData.hasSameResult(
                from = evaluationData.centerCoordinates,
                serviceLevelId = evaluationData.serviceLevelId,
                refreshDuration = radarParams.refreshDuration,
                distanceComputer = distanceComputer,
                refreshDistance = radarParams.refreshDistance,
            )
        }?.let { cachedResults[it] }
}
