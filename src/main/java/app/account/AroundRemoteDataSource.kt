/*
 * Wraps the taxi and partner endpoints so that each call performs a single request. Each fetch
 * authorizes the user through BasicAuth and sends one request through the executor. Every method
 * except fetchPartnerFlags first builds an options key from the vehicle and campaign and
 * URL-encodes the matching vehicle key. The radar calls come in pairs, locating either by a
 * position string or by latitude and longitude. fetchEtas batches several vehicles into one
 * request and maps each result back to its vehicle. No state is held between calls beyond the
 * injected collaborators.
 */
package app.account

import app.data.api2.PartnerApi
import app.data.api2.TaxiApi
import app.data.mapper.TaxiMapper
import app.data.mapper.buildOptionsKey
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Coordinates
import app.model.EtaStatus
import app.model.TaxiOperatorRequirements
import app.model.User
import app.model.TaxisRadar
import app.model.Vehicle2
import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import java.net.URLEncoder
import java.time.Duration
import java.time.ZonedDateTime

class AroundRemoteDataSource(
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val partnerApi: PartnerApi,
    private val taxiApi: TaxiApi,
    private val mapper: TaxiMapper,
) {

    companion object {}

    /**
     * Sends radius truncated to whole units (1.9f becomes 1), and limit and page as strings. The
     * same options key goes into the encoded command data and to the mapper, so the radar is
     * tagged with the key that was requested.
     */
    suspend fun fetchTaxisAround(
        user: User,
        position: String,
        radius: Float,
        vehicle: Vehicle2,
        limit: Int,
        vehicleFilters: String,
        page: Int,
        currentCampaign: CampaignRule?,
    ): TaxisRadar {
        // Booking info is null here, so the radar key depends only on the vehicle and campaign,
        // unlike the per-vehicle keys in fetchEtas.
        val options = vehicle.buildOptionsKey(
            currentCampaign,
            null,
        )
        val commandData = TaxiMapper.toVehicleKey(vehicle, options)
        val authorization = authorizationHelper.of(user)
        // URLEncoder.encode applies form encoding, so spaces in the command data become '+' and
        // commas become "%2C".
        val response = requestExecutor.executeOnce(
            taxiApi.getTaxisAroundByOrigin(
                authorization,
                user.appKey,
                user.accountId,
                position,
                radius.toInt(),
                limit.toString(),
                vehicleFilters,
                page.toString(),
                URLEncoder.encode(commandData, "utf-8"),
            ),
        )
        return mapper.toTaxiAround(
            response = response,
            serviceLevelId = vehicle.code,
            vehicleTypeAndOption = options,
        )
    }

    /**
     * Same flow as fetchTaxisAround, but the location is sent as the string forms of latitude and
     * longitude instead of a single position value.
     */
    suspend fun fetchTaxisAroundByCoordinates(
        user: User,
        coordinates: Coordinates,
        radius: Float,
        vehicle: Vehicle2,
        limit: Int,
        vehicleFilters: String,
        page: Int,
        currentCampaign: CampaignRule?,
    ): TaxisRadar {
        val options = vehicle.buildOptionsKey(
            currentCampaign,
            null,
        )
        val commandData = TaxiMapper.toVehicleKey(vehicle, options)
        val authorization = authorizationHelper.of(user)
        val response = requestExecutor.executeOnce(
            taxiApi.getTaxisAroundByPosition(
                authorization,
                user.appKey,
                user.accountId,
                coordinates.latitude.toString(),
                coordinates.longitude.toString(),
                radius.toInt(),
                limit.toString(),
                vehicleFilters,
                page.toString(),
                URLEncoder.encode(commandData, "utf-8"),
            ),
        )
        return mapper.toTaxiAround(
            response = response,
            serviceLevelId = vehicle.code,
            vehicleTypeAndOption = options,
        )
    }

    /**
     * Partner variant of the radar: filters are passed as service-level filters, and the mapper
     * receives only the response, so no service level or options key is attached by this call.
     */
    suspend fun fetchPartnersAround(
        user: User,
        position: String,
        radius: Float,
        vehicle: Vehicle2,
        limit: Int,
        serviceLevelFilters: String,
        page: Int,
        currentCampaign: CampaignRule?,
    ): TaxisRadar {
        val options = vehicle.buildOptionsKey(
            currentCampaign,
            null,
        )
        val commandData = TaxiMapper.toVehicleKey(vehicle, options)
        val authorization = authorizationHelper.of(user)
        val response = requestExecutor.executeOnce(
            partnerApi.getPartnersRadarByOrigin(
                authorization,
                user.appKey,
                user.accountId,
                position,
                radius.toInt(),
                limit.toString(),
                serviceLevelFilters,
                page.toString(),
                URLEncoder.encode(commandData, "utf-8"),
            ),
        )
        return mapper.toPartnerAround(response)
    }

    /**
     * Partner radar located by latitude and longitude strings, and otherwise identical to
     * fetchPartnersAround.
     */
    suspend fun fetchPartnersAroundByCoordinates(
        user: User,
        coordinates: Coordinates,
        radius: Float,
        vehicle: Vehicle2,
        limit: Int,
        serviceLevelFilters: String,
        page: Int,
        currentCampaign: CampaignRule?,
    ): TaxisRadar {
        val options = vehicle.buildOptionsKey(
            currentCampaign,
            null,
        )
        val commandData = TaxiMapper.toVehicleKey(vehicle, options)
        val authorization = authorizationHelper.of(user)
        val response = requestExecutor.executeOnce(
            partnerApi.getPartnersRadarByPosition(
                authorization,
                user.appKey,
                user.accountId,
                coordinates.latitude.toString(),
                coordinates.longitude.toString(),
                radius.toInt(),
                limit.toString(),
                serviceLevelFilters,
                page.toString(),
                URLEncoder.encode(commandData, "utf-8"),
            ),
        )
        return mapper.toPartnerAround(response)
    }

    /**
     * Fetches ETAs for all vehicles in one request and returns a map keyed by vehicle. Vehicles
     * with no matching result are absent from the map.
     */
    suspend fun fetchEtas(
        user: User,
        vehicles: List<Vehicle2>,
        position: Coordinates,
        currentCampaign: CampaignRule?,
        bookingInfo: BookingInfo?,
        pickupData: ZonedDateTime?,
    ): Map<Vehicle2, EtaStatus> {
        // The keys are comma-joined, and each key includes the booking info, so two vehicles that
        // share a code can still produce different keys.
        val payload = vehicles.joinToString(separator = ",") { vehicle ->
            val options = vehicle.buildOptionsKey(
                currentCampaign,
                bookingInfo,
            )
            TaxiMapper.toVehicleKey(vehicle, options)
        }
        val authorization = authorizationHelper.of(user)
        val response = requestExecutor.executeOnce(
            taxiApi.getEta(
                authorization,
                user.appKey,
                user.accountId,
                position.latitude.toString(),
                position.longitude.toString(),
                URLEncoder.encode(payload, "utf-8"),
                pickupData?.withSecond(0)?.toString(),
            ),
        )
        // A null response gives an empty map. Items without a service level are dropped, and when
        // a service level repeats, toMap keeps the last item.
        val responseEtas = response?.let {
            it.etas.etasItemList.orEmpty().mapNotNull { item ->
                item.serviceLevel?.let { serviceLevel -> serviceLevel to item }
            }.toMap()
        }.orEmpty()
        // Each returned service level is matched to the first requested vehicle offering it.
        return responseEtas.mapNotNull { (serviceLevel, item) ->
            val vehicle = vehicles.firstOrNull { it.code == serviceLevel }
            // The ETA is parsed as a double and truncated to whole minutes, so "7.9" becomes 7
            // minutes. A missing or non-numeric value gives null.
            val duration = item.eta?.toDoubleOrNull()?.let { Duration.ofMinutes(it.toLong()) }
            // Order matters: the specific msgId check must come before the general error check,
            // and any error outranks a missing or present ETA.
            val status = when {
                item.etaError?.msgId == "cmd.exceptions.cab_not_available" ->
                    EtaStatus.Unavailable.Unavailable
                item.etaError != null -> EtaStatus.Unavailable.CabNotAvailable
                duration == null -> EtaStatus.NoEta
                else -> EtaStatus.Available.KnownEta(duration)
            }
            // Service levels that match no requested vehicle are dropped here.
            vehicle?.let { it to status }
        }.toMap()
    }

    /**
     * Queries network partners by latitude and longitude only, with every other filter sent as
     * null.
     */
    suspend fun fetchPartnerFlags(
        user: User,
        position: Coordinates,
    ): TaxiOperatorRequirements {
        val authorization = authorizationHelper.of(user)
        val response = requestExecutor.executeOnce(
            partnerApi.getNetworkPartners(
                authorization,
                user.appKey,
                user.accountId,
                null,
                position.latitude.toString(),
                position.longitude.toString(),
                null,
                null,
                null,
            ),
        )
        // isHandledByPartners is the negation of byG7. destinationMandatory is parsed by
        // twsBooleanMapper and defaults to false when it is absent.
        return TaxiOperatorRequirements(
            isHandledByPartners = response.byG7.not(),
            isDropOffMandatory = response.destinationMandatory
                ?.let { mapper.twsBooleanMapper.fromJson(it) } ?: false,
        )
    }
}
