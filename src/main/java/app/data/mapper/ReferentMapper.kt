package app.data.mapper

import app.model.Referent
import app.room.ReferentRoomEntity

/**
 * Maps the account referent to and from its row of the Room table referent (one row per user).
 */
class ReferentMapper {
    fun toEntity(entity: ReferentRoomEntity): Referent =
        Referent(name = entity.name, phone = entity.phone, fax = entity.fax, email = entity.email)

    fun toReferentRoomEntity(userId: String, referent: Referent): ReferentRoomEntity =
        ReferentRoomEntity(userId = userId, email = referent.email, name = referent.name, phone = referent.phone, fax = referent.fax)
}
