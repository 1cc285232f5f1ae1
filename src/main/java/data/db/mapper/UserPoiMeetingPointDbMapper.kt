package data.db.mapper

import app.model.MeetingPoint
import fr.quarevan.app.data.db.model.MeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite

/**
 * Maps a meeting point of one of the user's POIs to its USERPOI_MEETINGPOINT row: the link to the
 * meeting point row, with the order modes it allows and the transport information each needs for
 * this user.
 */
open class UserPoiMeetingPointDbMapper {
    fun toUserPoiMeetingPointOrmLite(meetingPoint: MeetingPoint, userPoi: UserPoiOrmLite): UserPoiMeetingPointOrmLite =
        UserPoiMeetingPointOrmLite(userPoi, MeetingPointOrmLite(meetingPoint.id)).apply {
            bookingAllowedImm = meetingPoint.isAvailableForImmediateOrder
            bookingAllowedAdv = meetingPoint.isAvailableForLaterOrder
            transportInfoNeededImm = meetingPoint.isTransportInformationNeededToOrderNow
            transportInfoNeededAdv = meetingPoint.isTransportInformationNeededToOrderLater
        }
}
