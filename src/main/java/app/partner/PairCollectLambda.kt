/*
 * Splits a radar-params/user pair and forwards into this collector every value of the flow built
 * around periodicSendLoop for the given vehicle, coordinates, area key and radius.
 */
package app.partner

import app.model.CampaignRule
import app.model.Coordinates
import app.model.TaxisRadar
import app.model.User
import app.model.Vehicle2
import app.di.login.TaxiRadarParams
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any>.collectPair(
    repository: TaxiSearchRepository,
    areaKey: String,
    coordinates: Coordinates,
    radius: Float,
    vehicle: Vehicle2,
    campaignRule: CampaignRule,
    pair: Pair<TaxiRadarParams, User>,
) {
    // p is the radar params and u the user; both are passed on to periodicSendLoop.
    val (p, u) = pair
    emitAll(
        Ck.h_2.h(
            Ck.h_2.d<TaxisRadar> {
                periodicSendLoop(vehicle, coordinates, repository, u, areaKey, radius, campaignRule, p)
            }
        )
    )
}
