/*
 * Converts partner points of interest and their meeting points between the OrmLite rows and the
 * app's Poi and MeetingPoint models. Reading walks from the user to its user–service links, then
 * to the service–meeting-point associations, each of which carries both a POI and a meeting point,
 * and groups meeting points under their POI id. Saving takes the reverse path: the POI row, then
 * for each partner-handled meeting point its own row plus an association row tying service,
 * meeting point and POI together. refreshCache reads the three partner tables in full and passes
 * their ids to clearCacheWithIds. Failed lookups or saves surface as ApiException.
 */
package app.partner.sync

import fr.quarevan.app.data.db.model.EntityOrmLite
import fr.quarevan.app.data.db.model.PartnerMeetingPointOrmLite
import fr.quarevan.app.data.db.model.PartnerPoiOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite
import fr.quarevan.app.data.db.model.PartnerServicePartnerMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite

import app.model.AddressDetails
import app.model.Coordinates
import app.model.MeetingPoint
import app.model.Poi
import app.model.User

import app.error.ApiException

import data.db.mapper.PartnerMeetingPointDbMapper
import data.db.mapper.PoiTypeHolder as PartnerPoiDbMapper

import app.db.clearCacheWithIds

import dao.PartnerMeetingPointDao
import dao.PartnerPoiDao
import dao.PartnerServiceDao
import dao.PartnerServicePartnerMeetingPointDao
import dao.UserDao
import dao.UserPartnerServiceDao

/**
 * Two DAOs of the same association type are injected; getPoisForUser reads through
 * servicePartnerMpAssociationDao, while savePois and refreshCache use serviceMeetingPointDao.
 */
class PartnerSyncRepository(
    private val partnerPoiDao: PartnerPoiDao,
    private val partnerMeetingPointDao: PartnerMeetingPointDao,
    private val partnerServiceDao: PartnerServiceDao,
    private val serviceMeetingPointDao: PartnerServicePartnerMeetingPointDao,
    private val userDao: UserDao,
    private val userPartnerServiceDao: UserPartnerServiceDao,
    private val servicePartnerMpAssociationDao: PartnerServicePartnerMeetingPointDao,
    private val partnerPoiDbMapper: PartnerPoiDbMapper,
    private val partnerMeetingPointDbMapper: PartnerMeetingPointDbMapper
) {

    /**
     * Throws ApiException when the user row is absent or findRelated returns null for its service
     * links; an empty link list yields an empty result. POIs come out in the order they are first
     * reached.
     */
    fun getPoisForUser(user: User): ArrayList<Poi> {
        val specUser: UserOrmLite = userDao.findById(user.id)
            ?: throw ApiException.forOperation(
                UserOrmLite::class.java,
                ApiException.ErrorOperation.GET,
                user.bookingName
            )

        // Build the list of user associated services.
        val userPartnerServiceOrmLites: List<UserPartnerServiceOrmLite> =
            userPartnerServiceDao.findRelated(specUser)
                ?: throw ApiException.forOperation(
                    UserPartnerServiceOrmLite::class.java,
                    ApiException.ErrorOperation.GET,
                    user.bookingName
                )

        // Find the meeting points for each PoI associated with a service.
        val pois: LinkedHashMap<String?, EntityOrmLite?> = LinkedHashMap<String?, EntityOrmLite?>()
        // One list per POI id collects meeting points from every service and association that
        // reference that POI, with no de-duplication, so a meeting point reached through two
        // services appears twice, each with its own HandledBy.Partner service id.
        val associatedMeetingPoints: LinkedHashMap<String?, ArrayList<MeetingPoint>?> =
            LinkedHashMap<String?, ArrayList<MeetingPoint>?>()
        for (userPartnerServiceOrmLite in userPartnerServiceOrmLites) {
            // A null result here counts as no associations, unlike the user-level lookup above,
            // which throws.
            val meetingPointOrmLites: List<PartnerServicePartnerMeetingPointOrmLite> =
                servicePartnerMpAssociationDao.findRelated(
                    userPartnerServiceOrmLite.partnerService
                ).orEmpty()

            for (meetingPointOrmLite in meetingPointOrmLites) {
                val partnerPoiOrmLite = meetingPointOrmLite.partnerPoi
                val partnerMeetingPointOrmLite: PartnerMeetingPointOrmLite? =
                    meetingPointOrmLite.meetingPoint

                // Add Pois.
                if (!pois.containsKey(partnerPoiOrmLite.id)) {
                    // Only the first entity seen for an id is kept, and the map's insertion order
                    // sets the output order. Example: associations for POIs A, B, A give the order
                    // A, B, and A's meeting-point list receives two entries.
                    pois.put(partnerPoiOrmLite.id, partnerPoiOrmLite)
                }

                // Add associated meeting point.
                val meetingPoints =
                    associatedMeetingPoints[partnerPoiOrmLite.id] ?: ArrayList<MeetingPoint>()
                meetingPoints.add(
                    MeetingPoint(
                        partnerMeetingPointOrmLite!!.id,
                        partnerMeetingPointOrmLite.label,
                        partnerMeetingPointOrmLite.driverComment,
                        partnerMeetingPointOrmLite.pickupPoint,
                        MeetingPoint.HandledBy.Partner(
                            userPartnerServiceOrmLite.partnerService.id
                        ),
                        true,
                        true,
                        false,
                        false,
                        partnerMeetingPointOrmLite.transportInformationNeededToOrderLater
                    )
                )

                // The put is needed when the elvis above created a fresh list that is not yet in
                // the map; for an existing list it stores the same reference again.
                associatedMeetingPoints.put(partnerPoiOrmLite.id, meetingPoints)
            }
        }

        // Map them to POI entities, skipping the ones without a label.
        val loadedPois = ArrayList<Poi>()
        for ((poiId, value) in pois) {
            // The cast holds because only partnerPoi values from associations are put into this
            // map.
            val partnerPoiOrmLite = value as PartnerPoiOrmLite

            // A skipped POI's collected meeting points are dropped along with it.
            if (partnerPoiOrmLite.label == null) continue

            // Stored latitude and longitude are widened to Double, and the POI type code goes back
            // through the same mapper that savePois uses to encode it.
            val poi = Poi(
                partnerPoiOrmLite.id,
                AddressDetails(
                    coordinates = Coordinates(
                        partnerPoiOrmLite.latitude.toDouble(),
                        partnerPoiOrmLite.longitude.toDouble()
                    )
                ),
                associatedMeetingPoints[poiId].orEmpty(),
                partnerPoiOrmLite.label,
                partnerPoiOrmLite.driverComment,
                partnerPoiDbMapper.poiTypeDbMapper.fromDbCode(partnerPoiOrmLite.poiType),
                true
            )

            loadedPois.add(poi)
        }

        return loadedPois
    }

    /**
     * Each POI row is saved before its meeting points because the association rows reference it.
     * The first save returning false throws ApiException, and rows already saved in this call are
     * not undone here. Meeting points not handled by a partner, or with a null partnerServiceId,
     * are not persisted.
     */
    fun savePois(allPoi: List<Poi>) {
        for (poi in allPoi) {
            // 1 - Save POI.
            val partnerPoi = PartnerPoiOrmLite(poi.id)
            partnerPoi.setPoiType(partnerPoiDbMapper.poiTypeDbMapper.toDbCode(poi.type))
            partnerPoi.setLabel(poi.labelToDisplay)
            partnerPoi.setDriverComment(poi.label)
            partnerPoi.setLatitude(poi.address.coordinates.latitude)
            partnerPoi.setLongitude(poi.address.coordinates.longitude)

            if (!partnerPoiDao.save(partnerPoi)) {
                throw ApiException.forEntity(
                    PartnerPoiOrmLite::class.java,
                    poi.id
                )
            }

            // 2 - Save all associated meeting points.
            for (meetingPoint in poi.meetingPoints) {
                // Only the Partner case leads to any writes; every other HandledBy value falls
                // through and the loop moves on to the next meeting point.
                val handledBy: MeetingPoint.HandledBy = meetingPoint.handledBy

                // If Meeting Point is handled by a partner service, persist it.
                if (handledBy is MeetingPoint.HandledBy.Partner) {
                    val partnerServiceId: String =
                        (handledBy as MeetingPoint.HandledBy.Partner).partnerServiceId ?: continue

                    // The service must already exist; a missing service aborts the whole call with
                    // its id in the exception.
                    val partnerService: PartnerServiceOrmLite = partnerServiceDao.findById(
                        partnerServiceId
                    )
                        ?: throw ApiException.forEntity(
                            PartnerServiceOrmLite::class.java,
                            partnerServiceId
                        )

                    // 2.1 - save meeting point.
                    val partnerMeetingPoint = PartnerMeetingPointOrmLite(meetingPoint.id)
                    partnerMeetingPoint.setTransportInformationNeededToOrderLater(meetingPoint.isTransportInformationNeededToOrderLater)
                    partnerMeetingPoint.setLabel(meetingPoint.label)
                    partnerMeetingPoint.setDriverComment(meetingPoint.driverComment)
                    partnerMeetingPoint.setPickupPoint(meetingPoint.pickupPoint)

                    if (!partnerMeetingPointDao.save(partnerMeetingPoint)) {
                        throw ApiException.forEntity(
                            PartnerMeetingPointOrmLite::class.java,
                            partnerService.id
                        )
                    }

                    // 2.2 - save association service - meeting point.
                    val partnerServiceMeetingPointAssociation =
                        PartnerServicePartnerMeetingPointOrmLite(
                            partnerService, partnerMeetingPoint
                        )

                    // Linking the POI on the association is what lets getPoisForUser group this
                    // meeting point under the POI when reading.
                    partnerServiceMeetingPointAssociation.setPartnerPoi(partnerPoi)

                    // One association row is written per partner-handled meeting point, so a POI
                    // listing N such meeting points produces N association rows.
                    if (!serviceMeetingPointDao.save(partnerServiceMeetingPointAssociation)) {
                        throw ApiException.forEntity(
                            PartnerServicePartnerMeetingPointOrmLite::class.java,
                            partnerService.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the POI, meeting point and association tables are read; every id they hold is handed to
     * clearCacheWithIds for its matching DAO.
     */
    fun refreshCache() {
        val allPartnerPois: List<PartnerPoiOrmLite>? = partnerPoiDao.dao.queryForAll()
        val allPartnerMeetingPoints: List<PartnerMeetingPointOrmLite>? =
            partnerMeetingPointDao.dao.queryForAll()
        val allServiceMeetingPointAssociations: List<PartnerServicePartnerMeetingPointOrmLite>? =
            serviceMeetingPointDao.dao.queryForAll()

        clearCacheWithIds(partnerPoiDao, allPartnerPois!!.map { it.id })
        clearCacheWithIds(partnerMeetingPointDao, allPartnerMeetingPoints!!.map { it.id })
        clearCacheWithIds(
            serviceMeetingPointDao,
            allServiceMeetingPointAssociations!!.map { it.id }
        )
    }
}
