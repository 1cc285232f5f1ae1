/*
 * Room insertion adapter for ReferentRoomEntity. createQuery supplies an insert-or-replace
 * statement with five placeholders. bind fills those placeholders from one entity, in column
 * order: user id, email, name, phone, fax. The nullable fields are bound as SQL NULL rather than
 * skipped.
 */
package app.address

import app.room.ReferentRoomEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class ReferentInsertAdapter(
        database: RoomDatabase
) : EntityInsertionAdapter<ReferentRoomEntity>(database) {

    @Override
    override fun createQuery(): String {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the stored one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `referent` (`referent_user_id`,`email`,`name`,`phone`,`fax`) VALUES (?,?,?,?,?)"
    }

    @Override
    override fun bind(statement: SupportSQLiteStatement, entity: ReferentRoomEntity) {
        // Only userId is bound without a null check; for example, an entity with just a phone set
        // binds NULL at positions 2, 3 and 5.
        statement.bindString(1, entity.userId)
        if (entity.email == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.email)
        }
        if (entity.name == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.name)
        }
        if (entity.phone == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.phone)
        }
        if (entity.fax == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.fax)
        }
    }
}
