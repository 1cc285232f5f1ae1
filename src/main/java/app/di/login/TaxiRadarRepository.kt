/*
 * Supplies taxi radar data for a position by reusing a cached result, waiting on an in-flight
 * fetch for a nearby evaluation, or calling the remote source. getRadarData tries these in that
 * order. fetchRemoteSafely stores each success in the shared TaxiRadarDataCache and turns an
 * ErrorResult into null. fetchRemote chooses one of four remote calls, based on the brand and on
 * whether a service level id is given.
 */
package app.di.login

import app.log.Logger
import app.model.CampaignRule
import app.model.Coordinates
import app.model.ServiceLevelIdKt as ServiceLevelId
import app.model.TaxisRadar
import app.model.User
import app.model.Vehicle2
import brand.AppBrand
import app.error.ErrorResult
import geo.ClockImpl
import kotlinx.coroutines.Job
import app.account.AroundRemoteDataSource
import units.Distance

class TaxiRadarRepository(
    private val appBrand: AppBrand,
    private val distanceComputer: ClockImpl,
    private val taxiRadarDataCache: app.di.login.TaxiRadarDataCache,
    private val taxiRemoteDataSource: AroundRemoteDataSource,
    private val logger: Logger,
) {
    /**
     * Read in getRadarData, where jobs that are no longer active are skipped.
     */
    private val pendingFetches = mutableMapOf<app.di.login.TaxiRadarEvaluationData, Job>()

    /**
     * Reuse is matched on evaluationData, but the fetch uses the separate serviceLevelId and
     * coordinates, so the caller must keep these consistent. The answer is always read back from
     * the cache, so the same path serves a joined fetch and a new one. It is null when the fetch
     * fails and no cached entry matches.
     */
    suspend fun getRadarData(
        user: User,
        evaluationData: app.di.login.TaxiRadarEvaluationData,
        serviceLevelId: ServiceLevelId?,
        coordinates: Coordinates,
        radius: Distance,
        vehicle: Vehicle2,
        campaignRule: CampaignRule?,
        radarParams: app.di.login.TaxiRadarParams,
    ): TaxisRadar? {
        // A cache hit returns at once, with no network call.
        taxiRadarDataCache.findCachedResult(evaluationData, radarParams)?.also { return it }
        // Picks the first active job whose evaluation passes the same nearness test as the cache.
        // join() returns Unit, not null, so the elvis fetch runs only when no such job exists.
        pendingFetches
            .filterValues { it.isActive }
            .filterKeys {
                it.hasSameResult(
                    from = evaluationData.centerCoordinates,
                    serviceLevelId = evaluationData.serviceLevelId,
                    refreshDuration = radarParams.refreshDuration,
                    refreshDistance = radarParams.refreshDistance,
                    distanceComputer = distanceComputer,
                )
            }.values
            .firstOrNull()?.join()
            // If pending fetch exists, wait until complete
            ?: fetchRemoteSafely(
                user = user,
                evaluationData = evaluationData,
                serviceLevelId = serviceLevelId,
                coordinates = coordinates,
                radius = radius,
                vehicle = vehicle,
                campaignRule = campaignRule,
                radarParams = radarParams,
            )
        // If a pending fetch was found and awaited, get this result from data cache
        return taxiRadarDataCache.findCachedResult(evaluationData, radarParams)
    }

    /**
     * The when has no else branch, so a new brand needs its own branch here. driverState is sent
     * as the filter argument and locationExpiration as page.
     */
    private suspend fun fetchRemote(
        user: User,
        serviceLevelId: ServiceLevelId?,
        coordinates: Coordinates,
        radius: Distance,
        vehicle: Vehicle2,
        campaignRule: CampaignRule?,
        radarParams: app.di.login.TaxiRadarParams,
    ): TaxisRadar = when (appBrand) {
        // ABO uses the taxi endpoints.
        AppBrand.ABO -> when (serviceLevelId) {
            // With no service level, the search is centred on the coordinates. Otherwise the id's
            // value is sent as position and the coordinates are not passed.
            null ->
                taxiRemoteDataSource.fetchTaxisAroundByCoordinates(
                    user = user,
                    coordinates = coordinates,
                    radius = radius,
                    vehicle = vehicle,
                    limit = radarParams.maxNumber,
                    vehicleFilters = radarParams.driverState,
                    page = radarParams.locationExpiration,
                    currentCampaign = campaignRule,
                )

            else ->
                taxiRemoteDataSource.fetchTaxisAround(
                    user = user,
                    position = serviceLevelId.value,
                    radius = radius,
                    vehicle = vehicle,
                    limit = radarParams.maxNumber,
                    vehicleFilters = radarParams.driverState,
                    page = radarParams.locationExpiration,
                    currentCampaign = campaignRule,
                )
        }
        // Same split as ABO, but this branch calls the partner endpoints and sends driverState as
        // serviceLevelFilters.
        AppBrand.GP -> when (serviceLevelId) {
            null ->
                taxiRemoteDataSource.fetchPartnersAroundByCoordinates(
                    user = user,
                    coordinates = coordinates,
                    radius = radius,
                    vehicle = vehicle,
                    limit = radarParams.maxNumber,
                    serviceLevelFilters = radarParams.driverState,
                    page = radarParams.locationExpiration,
                    currentCampaign = campaignRule,
                )

            else ->
                taxiRemoteDataSource.fetchPartnersAround(
                    user = user,
                    position = serviceLevelId.value,
                    radius = radius,
                    vehicle = vehicle,
                    limit = radarParams.maxNumber,
                    serviceLevelFilters = radarParams.driverState,
                    page = radarParams.locationExpiration,
                    currentCampaign = campaignRule,
                )
        }
    }

    /**
     * Only ErrorResult is caught; any other exception reaches the caller. A failure stores
     * nothing, so the next call fetches again.
     */
    private suspend fun fetchRemoteSafely(
        user: User,
        evaluationData: app.di.login.TaxiRadarEvaluationData,
        serviceLevelId: ServiceLevelId?,
        coordinates: Coordinates,
        radius: Distance,
        vehicle: Vehicle2,
        campaignRule: CampaignRule?,
        radarParams: app.di.login.TaxiRadarParams,
    ): TaxisRadar? = try {
        fetchRemote(
            user = user,
            serviceLevelId = serviceLevelId,
            coordinates = coordinates,
            radius = radius,
            vehicle = vehicle,
            campaignRule = campaignRule,
            radarParams = radarParams,
        ).also {
            // Stored under the caller's evaluationData, so later requests within refreshDuration
            // and refreshDistance of it reuse this result.
            taxiRadarDataCache.cachedResults[evaluationData] = it
        }
    } catch (e: ErrorResult) {
        logger.info("TaxiNetwork", "Error during taxi radar remote call : $e")
        null
    }
}
