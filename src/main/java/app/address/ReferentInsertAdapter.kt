package app.address

import app.room.ReferentRoomEntity

class ReferentInsertAdapter(
        database: s2.r_2
) : s2.k_2<ReferentRoomEntity>(database) {

    @Override
    override fun b(): String {
        // OR REPLACE replaces the whole row for an existing referent_user_id, so null fields
        // overwrite previously stored values.
        return "INSERT OR REPLACE INTO `referent` (`referent_user_id`,`email`,`name`,`phone`,`fax`) VALUES (?,?,?,?,?)"
    }

    @Override
    override fun d(statement: x2.f_2, entity: ReferentRoomEntity) {
        // userId is always bound; the other four columns bind NULL when their field is null.
        statement.J(1, entity.userId)
        if (entity.email == null) {
            statement.A1(2)
        } else {
            statement.J(2, entity.email)
        }
        if (entity.name == null) {
            statement.A1(3)
        } else {
            statement.J(3, entity.name)
        }
        if (entity.phone == null) {
            statement.A1(4)
        } else {
            statement.J(4, entity.phone)
        }
        if (entity.fax == null) {
            statement.A1(5)
        } else {
            statement.J(5, entity.fax)
        }
    }
}
