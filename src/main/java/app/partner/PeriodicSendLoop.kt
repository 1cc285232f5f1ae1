/*
 * Polls the taxi radar scheduler in a loop and sends each non-null result into the producer
 * channel, waiting params.refreshDuration between rounds; once the channel is closed for sending,
 * it suspends in awaitClose and then returns.
 */
package app.partner

import app.di.login.TaxiRadarEvaluationData as RadarEvaluationData
import app.model.ServiceLevelIdKt as ServiceLevelId
import app.di.login.TaxiRadarParams
import app.model.CampaignRule
import app.model.Coordinates
import app.model.TaxisRadar
import app.model.User
import app.model.Vehicle2
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

internal suspend fun ProducerScope<TaxisRadar>.periodicSendLoop(
        vehicle: Vehicle2,
        coordinates: Coordinates,
        search: TaxiSearchRepository,
        u: User,
        areaKey: String,
        ar: Float,
        campaignRule: CampaignRule,
        params: TaxiRadarParams,
    ) {
        while (true) {
            // Checked at the top of each round, so a closed channel ends the loop before the
            // scheduler is queried again.
            if (isClosedForSend) {
                awaitClose()
                return
            }

            val now = ZonedDateTime.now()

            val data = RadarEvaluationData(now, ServiceLevelId(vehicle.id), coordinates)

            val result: TaxisRadar? =
                search.taxiRadarScheduler.getRadarData(
                    u,
                    data,
                    ServiceLevelId(areaKey),
                    coordinates,
                    ar,
                    vehicle,
                    campaignRule,
                    params,
                )

            // Nach dem Schließen nichts mehr senden; die nächste Runde wartet dann auf das Ende
            if (!isClosedForSend) {
                // A null result sends nothing, yet the refresh delay still runs before the next
                // poll.
                if (result != null) {
                    send(result)
                }
                delay(params.refreshDuration.toMillis())
            }
        }
    }
