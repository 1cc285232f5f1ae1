package data.db.mapper

import app.model.MeetingPoint
import fr.quarevan.app.data.db.model.MeetingPointOrmLite

class MeetingPointDbMapper {
    /**
     * The meeting point of a stored row, with the order modes and transport needs the caller read
     * from the user's link to it. The user's own POIs are served by the operator (HandledByG7).
     */
    fun toEntity(
        dbModel: MeetingPointOrmLite,
        isAvailableForImmediateOrder: Boolean,
        isAvailableForLaterOrder: Boolean,
        isTransportInformationNeededToOrderNow: Boolean,
        isTransportInformationNeededToOrderLater: Boolean,
    ) = MeetingPoint(
        id = dbModel.id,
        label = dbModel.label,
        driverComment = dbModel.driverComment,
        pickupPoint = dbModel.pickupPoint,
        handledBy = MeetingPoint.HandledBy.HandledByG7,
        isAvailableForImmediateOrder = isAvailableForImmediateOrder,
        isAvailableForLaterOrder = isAvailableForLaterOrder,
        isTransportInformationNeededToOrderNow = isTransportInformationNeededToOrderNow,
        isTransportInformationNeededToOrderLater = isTransportInformationNeededToOrderLater,
        isPersonWithReducedMobilityCompliant = dbModel.isPersonWithReducedMobilityCompliant,
    )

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
