/*
 * Fetches the account's partners and the partner services reachable for a trip, and turns the raw
 * API responses into domain models. Both calls send the user's credentials as Basic auth, plus the
 * app key and account ID. The partner list goes through the executor's retrying path, while the
 * trip lookup runs once. Each partner item is rebuilt with its country, services, vehicles,
 * schedule restrictions and cities.
 */
package app.account

import app.data.api2.PartnerApi
import fr.quarevan.app.data.mapper.PartnerMapper
import fr.quarevan.app.data.mapper.PartnerServiceMapper
import fr.quarevan.app.data.model.City
import fr.quarevan.app.data.model.Partner
import fr.quarevan.app.data.model.PartnerService
import fr.quarevan.app.data.model.Vehicle
import fr.quarevan.app.data.net.entity.hub.PartnerListResponse
import fr.quarevan.app.data.net.entity.partner.PartnerSvcResponse
import app.model.Coordinates
import app.model.Country
import app.model.PartnerServiceId
import app.model.RestrictionType
import app.model.User
import app.log.logWarning
import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import java.util.TimeZone

class PartnerRepository(
    private val partnerApi: PartnerApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val partnerMapper: PartnerMapper,
    private val mapper: PartnerServiceMapper
) {

    /**
     * Each non-null assertion below throws if its field is missing, which fails the whole fetch
     * rather than skipping one partner; only nameless cities and partners whose time zone lookup
     * fails are skipped.
     */
    suspend fun fetchPartners(user: User): List<Partner> {
        val prefilledApiCall = partnerApi.getPartnerList(
            authorizationHelper.encode(user.login, user.password),
            user.appKey,
            user.accountId
        )
        val partnerListResponse: PartnerListResponse = requestExecutor.executeWithRetry(prefilledApiCall)
        // A response without a list gives an empty result instead of an error.
        val partnerList = partnerListResponse.partnerList ?: return emptyList()
        return partnerList.map { partnerItem ->
            val country = partnerItem.country?.let {
                Country(
                    id = it.countryCode!!,
                    code = it.countryCode!!,
                    name = it.value!!
                )
            }
            // If the time zone lookup throws (for example on a null ID), a warning is logged and
            // return@map null drops this partner, which filterNotNull then removes; an
            // unrecognised ID does not throw and gives GMT.
            Partner(
                id = partnerItem.partnerId!!,
                name = partnerItem.partnerName,
                type = partnerItem.partnerType,
                isOriginRequired = partnerItem.destinationMandatory!!,
                mainCityId = partnerItem.mainCityId,
                services = partnerItem.partnerServicesList!!.map {
                    PartnerService(
                        it.partnerServicesId
                    ).apply {
                        availableImmediateOrder = it.availableImmediateOrder
                        availableInAdvanceOrder = it.availableInAdvanceOrder
                        vehicles = it.carTypesList!!.map { car ->
                            Vehicle(car.id).apply {
                                plate = car.code
                            }
                        }
                        // In-advance restrictions come first and immediate ones after, each tagged
                        // with its RestrictionType so the merged list keeps them apart.
                        scheduleRestrictions = partnerMapper.scheduleRestrictionMapper.toScheduleRestrictions(
                                models = it.inAdvanceOrderScheduleRestrictions!!,
                                type = RestrictionType.IN_ADVANCE
                            ) + partnerMapper.scheduleRestrictionMapper.toScheduleRestrictions(
                                models = it.immediateOrderScheduleRestrictions!!,
                                type = RestrictionType.IMMEDIATE
                            )
                    }
                },
                cities = country?.let {partnerItem.cityList!!.mapNotNull { city ->
                    if (city.cityName != null) {
                        City(
                            id = city.cityId!!,
                            name = city.cityName!!,
                            country = country,
                            latitude = city.lat!!,
                            longitude = city.lon!!
                        )
                    } else {
                        // Cities are built only when a country exists, since each City holds it;
                        // otherwise the partner gets an empty list. Cities with a null name are
                        // logged and dropped by mapNotNull.
                        partnerMapper.logger.debug("Found a city with null name. Skipping it. ID : ${city.cityId}")
                        null
                    }
                }} ?: emptyList(),
                country = country,
                timeZone = runCatching { TimeZone.getTimeZone(partnerItem.timezone) }.onFailure { partnerMapper.logger.logWarning(message = "Unable to deserialize timeZone : ${partnerItem.timezone}") }.getOrNull() ?: return@map null
            )
        }.filterNotNull()
    }

    /**
     * Origin and destination are sent as decimal strings and the other query slots are left null;
     * with no destination, both destination parameters are null.
     */
    suspend fun fetchPartnerServices(user: User, origin: Coordinates, destination: Coordinates?): List<PartnerServiceId> {
        val prefilledApiCall = partnerApi.getPartnerServices(
            authorizationHelper.of(user),
            user.appKey,
            user.accountId,
            null,
            null,
            null,
            origin.latitude.toString(),
            origin.longitude.toString(),
            null,
            null,
            null,
            destination?.latitude?.toString(),
            destination?.longitude?.toString()
        )
        // Single attempt, no retry; a missing item list maps to an empty result.
        val partnerListResponse: PartnerSvcResponse = requestExecutor.executeOnce(prefilledApiCall)
        return (partnerListResponse.partnerSvcs.partnerServiceItemList?: emptyList()).map {
            PartnerServiceId(
                id = it.id
            )
        }
    }

}
