package data.db.mapper

import app.model.MeetingPoint
import fr.quarevan.app.data.db.model.MeetingPointOrmLite

class MeetingPointDbMapper {
    companion object {
        /**
         * The row keeps the meeting point id. Fields are copied unencrypted, unlike in the user
         * mappers.
         */
        fun toMeetingPointOrmLite(entity: MeetingPoint) = MeetingPointOrmLite(entity.id).also {
            it.setLabel(entity.label)
            it.setDriverComment(entity.driverComment)
            it.setPickupPoint(entity.pickupPoint)
            it.setIsPersonWithReducedMobilityCompliant(entity.isPersonWithReducedMobilityCompliant)
        }
    }
}
