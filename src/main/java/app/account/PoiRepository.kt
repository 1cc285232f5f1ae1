/*
 * Loads a user's points of interest from PoiApi and turns the response DTOs into Poi objects with
 * their MeetingPoint lists. Both fetch methods follow the same path: encode the user's login and
 * password with BasicAuth, build the call with the app key and account id, send it through
 * executeWithRetry, then map the response. fetchPois reads a flat POI list whose meeting points
 * are handled by a partner. fetchPoisSafely reads POIs grouped by type, with meeting points marked
 * HandledByG7. It also returns an empty list when the server reports an unverified account.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.data.api2.PoiApi
import app.address.AddressSanitizer
import app.data.mapper.MeetingPointFactory
import app.data.mapper.PoiTypeMapper
import app.tws.TwsBooleanMapper
import app.model.AddressDetails
import app.model.Coordinates
import app.model.MeetingPoint
import app.model.Poi
import app.model.User
import app.error.ApiErrors
import fr.quarevan.app.data.net.entity.location.PoiListRsp

class PoiRepository(
    private val api: PoiApi,
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val g7PoiMapper: MeetingPointFactory,
    private val poiTypeMapper: PoiTypeMapper,
    private val twsBooleanMapper: TwsBooleanMapper,
) {
    /** POIs and their meeting points */
    suspend fun fetchPois(user: User): List<Poi> {
        // Credentials are encoded on every call, so the user must carry a login and a password
        // each time.
        val params = authorizationHelper.encode(user.login, user.password)
        val call = api.getPois(params, user.appKey, user.accountId)
        val response = requestExecutor.executeWithRetry(call)
        // A POI without an mps block gets an empty meeting-point list. Each meeting point is
        // marked available for both immediate and later orders, whatever the server sends, and a
        // missing pmr value counts as false.
        return response.pois.map { restPoi ->
            val meetingPoints = restPoi.mps?.mps?.map { restMeetingPoint ->
                MeetingPoint(
                    id = restMeetingPoint.id,
                    label = restMeetingPoint.label,
                    driverComment = null,
                    pickupPoint = restMeetingPoint.rdv,
                    handledBy = MeetingPoint.HandledBy.Partner(restMeetingPoint.partnerServiceId),
                    isAvailableForImmediateOrder = true,
                    isAvailableForLaterOrder = true,
                    isTransportInformationNeededToOrderNow = twsBooleanMapper.fromJson(restMeetingPoint.complementNeededImm),
                    isTransportInformationNeededToOrderLater = twsBooleanMapper.fromJson(restMeetingPoint.complementNeededAdv),
                    isPersonWithReducedMobilityCompliant = restMeetingPoint.pmr?.let { pmr -> twsBooleanMapper.fromJson(pmr) } ?: false
                )
            } ?: emptyList()
            // Only the POI's latitude and longitude go into the sanitizer; no other address field
            // is filled here.
            val address = AddressSanitizer().sanitize(
                AddressDetails(
                    coordinates = Coordinates(
                        latitude = restPoi.latitude,
                        longitude = restPoi.longitude))
            )
            // POIs from this list have no label, take their type from poiType, and can be deleted,
            // unlike those built in mapPoiTypes.
            Poi(
                id = restPoi.id,
                address = address,
                meetingPoints = meetingPoints,
                labelToDisplay = restPoi.label,
                label = null,
                type = PoiTypeMapper.toPoiType(restPoi.poiType),
                isDeletable = true
            )
        }
    }

    /**
     * Only an ApiErrors.ApiError whose code matches the account-verification error turns into an
     * empty list. Any other ApiError is rethrown, and exceptions of other types pass through
     * uncaught.
     */
    suspend fun fetchPoisSafely(user: User): List<Poi> {
        try {
            val params = authorizationHelper.encode(user.login, user.password)
            // Unlike fetchPois, this uses getPoiList and passes null plus a true flag encoded by
            // twsBooleanMapper.
            val call = api.getPoiList(params, user.appKey, user.accountId, null, twsBooleanMapper.toJson(true))
            val response = requestExecutor.executeWithRetry(call)
            return mapPoiTypes(response)
        } catch (error: ApiErrors.ApiError) {
            if (error.errorCode() == "adresses_controller.errors.verify_account") {
                return listOf()
            } else {
                throw error
            }
        }
    }

    /**
     * Flattens the per-type groups into one list, so each POI gets the type of the group it came
     * from, and the groups keep their response order.
     */
    private fun mapPoiTypes(rsp: PoiListRsp): List<Poi> =
        rsp.types
            .flatMap { poiTypeDto ->
                val type = PoiTypeMapper.toPoiType(poiTypeDto.id)
                val poiHolders = poiTypeDto.pois.map { poiDto ->
                    val address = AddressDetails(
                        coordinates = Coordinates(
                            latitude = poiDto.position.latitude,
                            longitude = poiDto.position.longitude))
                    // POIs built here keep the server key as label and cannot be deleted.
                    Poi(
                        id = poiDto.id,
                        address = address,
                        meetingPoints = poiDto.mps.mps.map { meetingDto ->
                            MeetingPoint(
                                id = meetingDto.id,
                                label = meetingDto.label,
                                driverComment = meetingDto.drvComment,
                                pickupPoint = meetingDto.rdv,
                                handledBy = MeetingPoint.HandledBy.HandledByG7,
                                isAvailableForImmediateOrder = meetingDto.allowedBookings?.allowedBookings?.firstOrNull { d -> d.bookingType == "immediate" }?.let { true } ?: false,
                                isTransportInformationNeededToOrderNow = meetingDto.allowedBookings?.allowedBookings?.firstOrNull { d -> d.bookingType == "immediate" }?.transportInfoNeeded ?: false,
                                isAvailableForLaterOrder = meetingDto.allowedBookings?.allowedBookings?.firstOrNull { d -> d.bookingType == "advance" }?.let { true } ?: false,
                                isTransportInformationNeededToOrderLater = meetingDto.allowedBookings?.allowedBookings?.firstOrNull { d -> d.bookingType == "advance" }?.transportInfoNeeded ?: false,
                                isPersonWithReducedMobilityCompliant = meetingDto.pmr?.let { id -> twsBooleanMapper.fromJson(id) } ?: false
                            )
                        },
                        labelToDisplay = poiDto.lbl,
                        label = poiDto.key,
                        type = type,
                        isDeletable = false
                    )
                }
                poiHolders
            }

}
