/*
 * Reads at most one referent row from a prepared query into a ReferentRoomEntity, giving null when
 * the query matches nothing.
 */
package app.address

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.room.ReferentRoomEntity
import java.util.concurrent.Callable

/**
 * Callable that reads one referent row for [ReferentDaoImpl].
 */
internal class FindReferentUserTask(
    private val dao: ReferentDaoImpl,
    private val query: RoomSQLiteQuery,
) : Callable<ReferentRoomEntity?> {
    override fun call(): ReferentRoomEntity? {
        val db = dao.database
        val cursor = androidx.room.util.query(db, query, false)
        try {
            // Indexes are looked up by name, so a result lacking any of these five columns throws
            // before any row is read.
            val userIdIdx = getColumnIndexOrThrow(cursor, "referent_user_id")
            val emailIdx = getColumnIndexOrThrow(cursor, "email")
            val nameIdx = getColumnIndexOrThrow(cursor, "name")
            val phoneIdx = getColumnIndexOrThrow(cursor, "phone")
            val faxIdx = getColumnIndexOrThrow(cursor, "fax")
            // Only the first row counts and extra rows are ignored; the user id is read without a
            // null check, while the other four columns turn SQL NULL into null.
            return if (cursor.moveToFirst()) {
                ReferentRoomEntity(
                    userId = cursor.getString(userIdIdx),
                    email = if (cursor.isNull(emailIdx)) null else cursor.getString(emailIdx),
                    name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx),
                    phone = if (cursor.isNull(phoneIdx)) null else cursor.getString(phoneIdx),
                    fax = if (cursor.isNull(faxIdx)) null else cursor.getString(faxIdx),
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            // The query goes back to Room's pool here, so each task instance can be called only
            // once.
            query.release()
        }
    }
}
