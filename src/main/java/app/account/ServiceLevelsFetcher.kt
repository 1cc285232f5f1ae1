/*
 * Fetches a user's service levels over the network, with retry, and turns the response into domain
 * service levels plus the full list of campaign rules. fetchServiceLevels builds the request from
 * the user's credentials and passes the raw response to mapResponse. mapResponse first maps the
 * option descriptions into CampaignRule values, then builds each service level with its vehicles
 * ranked, and mixes those rules into every vehicle. The rule list must exist before the service
 * levels are built, because each vehicle mix reads it. The mixed service levels go through the
 * enricher and are returned together with the same rule list.
 */
package app.account

import fr.quarevan.app.data.model.ServiceLevel
import fr.quarevan.app.data.net.entity.servicelevels.ServiceLevelsResponse
import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.ServiceLevelsApi
import app.data.mapper.BookingMapper
import app.data.mapper.PoiTypeMapper
import app.data.mapper.ServiceLevelMapper
import app.model.Availability
import app.model.CampaignRule
import app.model.User
import app.model.Vehicle2
import app.servicelevel.ServiceLevelEnricher
import java.util.TreeMap
import mixer.VehicleOptionMixer
import vehicleid.buildVehicleId

/**
 * Holds only collaborators in read-only properties and keeps no state of its own, so separate
 * calls share nothing through this class.
 */
class ServiceLevelsFetcher(
    val api: ServiceLevelsApi,
    val requestExecutor: ApiRequestExecutor,
    val authorizationHelper: BasicAuth,
    val serviceLevelMapper: ServiceLevelMapper,
    val serviceLevelMultipleSourceMixer: ServiceLevelEnricher,
    val optionMapper: BookingMapper,
    val vehicleOptionMixer: VehicleOptionMixer,
) {

    /**
     * Credentials are encoded by authorizationHelper and sent with the app key and account id.
     * Nothing here catches exceptions, so a failure thrown by executeWithRetry reaches the caller
     * and mapResponse is never run.
     */
    suspend fun fetchServiceLevels(user: User): ServiceLevelsAndAllOptions =
        mapResponse(
            requestExecutor.executeWithRetry(
                api.getServiceLevels(
                    authorizationHelper.encode(user.login, user.password),
                    user.appKey,
                    user.accountId
                )
            )
        )

    /**
     * Every null list in the response is treated as empty. A response with no options and no
     * service levels yields an empty rule list and hands an empty list to the enricher.
     */
    suspend fun mapResponse(response: ServiceLevelsResponse): ServiceLevelsAndAllOptions {
        // Each option description becomes one CampaignRule, and a missing label becomes an empty
        // string. The POI type field is split by the delimited-list mapper and each piece is
        // converted to a POI type, while the availability list maps to booking types. A missing
        // optionList or optDescList gives an empty rule list.
        val offerList = response
            .optionList
            ?.optDescList
            ?.map { optionDesc ->
                CampaignRule(
                    id = optionDesc.id,
                    label = optionDesc.lbl.value.orEmpty(),
                    tag = optionDesc.tag,
                    description = optionDesc.info,
                    price = optionDesc.price,
                    excludedPoiTypes = optionMapper.twsStringDelimitedListMapper
                        .map(optionDesc.availabilities?.bookingPOIType)
                        .map { PoiTypeMapper.toPoiType(it) },
                    excludedBookingTypes = optionMapper.availabilityMapper
                        .toAvailabilityList(optionDesc.availabilities?.availableList.orEmpty())
                )
            }
            .orEmpty()

        // Collects the mapped service levels in the order the server sent them, before enrichment.
        val serviceLevels = mutableListOf<ServiceLevel>()

        response.serviceLevels?.serviceLevelList.orEmpty()
            .forEach { serverServiceLevel ->
                val code = serverServiceLevel.id
                // Service levels with this code are dropped entirely and get no entry in the
                // result.
                if (code != "G7PLUS") {
                    val availableList =
                        serviceLevelMapper.availabilityMapper.toAvailabilityList(
                            serverServiceLevel
                                .availabilities
                                ?.availableList
                                .orEmpty()
                        )
                    // hasQuote is true when any availability is of the immediate kind, and hasBook
                    // when any is of the later kind. Both flags are copied onto every vehicle of
                    // this service level. For example, availabilities [IMMEDIATE] give hasQuote
                    // true and hasBook false.
                    val hasQuote = availableList.any { it.kind == Availability.BookingTypeKind.IMMEDIATE }
                    val hasBook = availableList.any { it.kind == Availability.BookingTypeKind.LATER }
                    // Known service levels order their vehicles by type and drop unknown types;
                    // other service levels keep the server order.
                    val vehicles =
                        TreeMap<Int, Vehicle2>().apply {
                            // When the server sends no vehicles, the map stays empty and the
                            // service level ends up with an empty vehicle list.
                            serverServiceLevel.vehicles?.let { serverVehicles ->
                                serverVehicles.vehicleList.forEachIndexed { i, vehicle ->
                                    val type = vehicle.vType
                                    // The id is derived from the service level code and vehicle
                                    // type. The name and equipment start empty at this point.
                                    val newVehicle = Vehicle2(
                                        id = buildVehicleId(code, type),
                                        name = "",
                                        code = code,
                                        type = type,
                                        optionsCanon = vehicle.options,
                                        equipements = emptyList(),
                                        minPassengerCount = vehicle.minPassengerCount,
                                        maxPassengerCount = vehicle.maxPassengerCount,
                                        hasQuote = hasQuote,
                                        hasBook = hasBook
                                    )
                                    // The TreeMap key is the display rank, and values come out in
                                    // ascending key order. For a listed code, a type with no
                                    // branch is skipped, and two vehicles with the same rank
                                    // overwrite each other, so the later one wins. For example,
                                    // types *2, *H, *1 arriving in that order under the branch
                                    // that ranks them 0, 2, 1 come out as *2, *1, *H. For any
                                    // other code the key is the server index, so server order is
                                    // kept.
                                    when (code) {
                                        "G7GREEN" -> when (type) {
                                            "*G", "*2" -> put(0, newVehicle)
                                            "BR" -> put(1, newVehicle)
                                        }

                                        "G7VANVIP",
                                        "G7VANPRO",
                                        "G7VAN" -> when (type) {
                                            "5P" -> put(0, newVehicle)
                                            "6P" -> put(1, newVehicle)
                                            "7P" -> put(2, newVehicle)
                                        }

                                        "G7CLUB" -> when (type) {
                                            "*2" -> put(0, newVehicle)
                                            "*H" -> put(2, newVehicle)
                                            "*1" -> put(1, newVehicle)
                                        }

                                        "G7PREMIUM" -> when (type) {
                                            "*1" -> put(0, newVehicle)
                                            "*P" -> put(1, newVehicle)
                                        }

                                        "G7" -> when (type) {
                                            "*2" -> put(0, newVehicle)
                                            "BR" -> put(1, newVehicle)
                                            "*H",
                                            "HZ" -> put(2, newVehicle)
                                        }

                                        "G7PRO" -> when (type) {
                                            "*2" -> put(0, newVehicle)
                                            "BR" -> put(1, newVehicle)
                                            "5P" -> put(2, newVehicle)
                                            "6P" -> put(3, newVehicle)
                                            "7P" -> put(4, newVehicle)
                                            "*H" -> put(5, newVehicle)
                                        }

                                        else -> put(i, newVehicle)
                                    }
                                }
                            }
                        }.values.toMutableList()
                    // id is the service level code and name is the message id. availabilities is
                    // the same list that set hasQuote and hasBook.
                    val serviceLevel = ServiceLevel(
                        id = code,
                        name = serverServiceLevel.msgId,
                        label = serverServiceLevel.lbl,
                        // A tws boolean ("Y"/"N"); the data model keeps it as enabled.
                        enabled = serverServiceLevel.defaultOffer == "Y",
                        // Kept as sent; ServiceLevelMapper reads it back as the radar zoom level.
                        price = serverServiceLevel.radarZoomLevel,
                        vehicles = vehicles,
                        availabilities = availableList
                    )
                    // Each vehicle is replaced by the result of vehicleOptionMixer.mix against the
                    // full rule list. copy keeps every other field, and map preserves the ranked
                    // vehicle order.
                    val newServiceLevel = serviceLevel
                        .copy(
                            vehicles = serviceLevel
                                .vehicles
                                .map { oldVehicle ->
                                    vehicleOptionMixer.mix(oldVehicle, offerList)
                                }
                        )
                    // Appended in server order, so ranking applies only within a service level,
                    // never across service levels.
                    serviceLevels.add(newServiceLevel)
                }
            }
        // The enricher receives the already mixed service levels. options is the same unfiltered
        // rule list that was given to every vehicle mix.
        return ServiceLevelsAndAllOptions(
            serviceLevels = serviceLevelMultipleSourceMixer.enrichServiceLevels(serviceLevels),
            options = offerList
        )
    }

    /**
     * Pairs the enriched service levels with all campaign rules parsed from the response.
     */
    data class ServiceLevelsAndAllOptions(
        val serviceLevels: List<ServiceLevel>,
        val options: List<CampaignRule>
    )
}
