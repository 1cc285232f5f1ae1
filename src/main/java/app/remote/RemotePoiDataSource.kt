package app.remote

import app.account.PoiRepository as PoiRemoteSource
import app.db.syncItems
import app.error.ErrorMapper.DatabaseException
import app.model.User
import app.partner.sync.PartnerSyncRepository
import app.partner.sync.PoiRepository
import dao.MeetingPointDao
import dao.PoiDao
import dao.UserDao
import data.db.mapper.MeetingPointDbMapper
import data.db.mapper.PoiDbMapper

/**
 * Fetches the POIs from the backend and stores them in the legacy database: the operator's own
 * POIs (GET address/poiList/) with their meeting points, linked to the user, and the partners' POIs
 * (GET hub/pois/) with the meeting points their services handle.
 */
class RemotePoiDataSource(
    private val remoteSource: PoiRemoteSource,
    private val g7PoiDbDataSource: PoiRepository,
    private val partnerDbDataSource: PartnerSyncRepository,
    private val userDao: UserDao,
    private val poiDao: PoiDao,
    private val meetingPointDao: MeetingPointDao,
    private val poiDbMapper: PoiDbMapper,
) {

    /** The operator's POIs of [user], stored and linked to the user with their meeting points. */
    suspend fun fetchPois(user: User) {
        val pois = remoteSource.fetchPoisSafely(user)
        val userOrmLite = userDao.findById(user.id)
            ?: throw DatabaseException("No stored user ${user.id}")
        val poiOrmLites = ArrayList(pois.map(poiDbMapper::toOrmLite))
        if (!poiDao.syncItems(poiOrmLites, false)) {
            throw DatabaseException("Unable to save the POIs")
        }
        val meetingPointOrmLites = pois.flatMap { it.meetingPoints }
            .distinctBy { it.id }
            .map(MeetingPointDbMapper::toMeetingPointOrmLite)
        if (!meetingPointDao.syncItems(meetingPointOrmLites, false)) {
            throw DatabaseException("Unable to save the meeting points")
        }
        g7PoiDbDataSource.saveUserPois(userOrmLite, poiOrmLites)
        g7PoiDbDataSource.saveUserPoiMeetingPoints(pois, poiOrmLites, userOrmLite)
    }

    /** The partners' POIs of [user], stored with the meeting points of their partner services. */
    suspend fun fetchPartnerPois(user: User) {
        partnerDbDataSource.savePois(remoteSource.fetchPois(user))
    }
}
