/*
 * A shared delete statement that removes every referent row whose referent_user_id equals the
 * bound argument.
 */
package app.address

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ReferentDeleteQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {

    @Override
    override fun createQuery(): String {
        return "DELETE FROM referent WHERE ? = referent_user_id"
    }
}
