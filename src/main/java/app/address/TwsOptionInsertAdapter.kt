/*
 * Binds one TwsOption into an insert-or-replace on tws_option. The id and label are always bound
 * as strings. The tag, info and price are bound as SQL NULL when absent. The price is a Float and
 * is widened to Double for binding.
 */
package app.address

import app.room.TwsOption
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * This class creates a insert adapter for [app.room.TwsOption]
 */
class TwsOptionInsertAdapter(
        database: RoomDatabase
) : EntityInsertionAdapter<TwsOption>(database) {

    @Override
    override fun createQuery(): String {
        // A row conflicting on a unique or primary key is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `tws_option` (`tws_option_id`,`tag`,`label`,`info`,`price`) VALUES (?,?,?,?,?)"
    }

    @Override
    override fun bind(statement: SupportSQLiteStatement, entity: TwsOption) {
        statement.bindString(1, entity.id)
        if (entity.tag == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.tag)
        }
        statement.bindString(3, entity.label)
        if (entity.info == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.info)
        }

        // Statements have no float binding, so bindDouble takes the widened value; for example,
        // 9.99f is stored as 9.989999771118164, not exactly 9.99.
        val tmpPriceFloatValue: Float? = entity.price

        if (tmpPriceFloatValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, tmpPriceFloatValue.toDouble())
        }
    }
}
