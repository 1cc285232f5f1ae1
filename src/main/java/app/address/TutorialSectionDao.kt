/*
 * Reads and writes tutorial sections with Room. Inserts, and deletes by category tag, run through
 * callables inside a transaction: on the caller's thread when a transaction is already open, and
 * otherwise on the transaction dispatcher. Reads either return section ids once or expose Flows
 * that rerun whenever tutorial_section or tutorial_section_picture changes. The single-section
 * callable loads its pictures through fillPictures, keyed by section id.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import android.os.CancellationSignal
import app.room.TutorialSectionPictureRoomEntity
import app.room.TutorialSectionRoomEntity
import app.room.TutorialSectionWithRelations
import model.TutorialSectionId
import url.UrlConverter
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

class TutorialSectionDao(
    val database: RoomDatabase
): ServiceLevelRepository {
    /**
     * Each adapter keeps one compiled statement, which is reused across calls rather than
     * recompiled.
     */
    val insertAdapter: TutorialSectionInserter = TutorialSectionInserter(database)

    val deleteAdapter = TutorialSectionDeleter(database)

    /**
     * Inserts or replaces every section in the list within one transaction, so either all rows are
     * written or none are.
     */
    override suspend fun insertAll(sections: ArrayList<TutorialSectionRoomEntity>) {
        val callable = TutorialSectionInsertAllCallable(this, sections)
        // Inside an open transaction the work runs in place, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { callable.call() }
        }
    }

    /**
     * Deletes every section whose category_tag equals categoryTag. When no rows match, nothing is
     * deleted.
     */
    override suspend fun deleteByTws(categoryTag: String) {
        val callable = TutorialSectionDeleteCallable(this, categoryTag)
        // Inside an open transaction the work runs in place, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { callable.call() }
        }
    }

    /**
     * Returns the ids of the category's sections once, not as a Flow. The signal is passed so that
     * cancelling the coroutine can cancel the running query.
     */
    override suspend fun refreshByTws(categoryTag: String): List<TutorialSectionId> {
        val query = RoomSQLiteQuery.acquire("SELECT id FROM tutorial_section WHERE category_tag = ?", 1)
        query.bindString(1, categoryTag ?: error("Cannot bind NULLABLE value 'value' of inline class 'CategoryTag' to a NOT NULL column."))
        val signal = CancellationSignal()
        val listener = PictureIdListQuery(this, query)
        return CoroutinesRoom.execute(database, true, signal, listener)
    }

    /**
     * Emits the section with this id, or null when none exists, and emits again after each change
     * to either listed table.
     */
    override fun observeByTws(id: String): Flow<TutorialSectionWithRelations?> {
        val query = RoomSQLiteQuery.acquire("""SELECT * FROM tutorial_section WHERE id = ? LIMIT 1""", 1)
        query.bindString(1, id)
        val roomTables = arrayOf("tutorial_section_picture", "tutorial_section")
        val listener = TutorialSectionQueryCallable(this, query)
        return CoroutinesRoom.createFlow(database, true, roomTables, listener)
    }

    override fun observeByCategory(categoryTag: String): Flow<TutorialSectionWithRelations?> {
        // ORDER BY position with LIMIT 1 picks the lowest position. For sections at positions 2, 0
        // and 5, the one at 0 is emitted.
        val query = RoomSQLiteQuery.acquire("""SELECT * FROM tutorial_section WHERE category_tag = ? ORDER BY position LIMIT 1""", 1)
        query.bindString(1, categoryTag)
        val roomTables = arrayOf("tutorial_section_picture", "tutorial_section")
        val listener = TutorialSectionQuery(this, query)
        return CoroutinesRoom.createFlow(database, true, roomTables, listener)
    }

    override fun observeByLabel(categoryTag: String): Flow<List<TutorialSectionWithRelations>> {
        // The same filter without LIMIT: the whole category in ascending position, emitted as a
        // list that may be empty.
        val query = RoomSQLiteQuery.acquire("""SELECT * FROM tutorial_section WHERE category_tag = ? ORDER BY position""", 1)
        query.bindString(1, categoryTag)
        val roomTables = arrayOf("tutorial_section_picture", "tutorial_section")
        val listener = TutorialSectionListQuery(this, query)
        return CoroutinesRoom.createFlow(database, true, roomTables, listener)
    }

    /**
     * Fills each list in map, keyed by section id, with that section's pictures. An empty map runs
     * no query, and a key with no pictures keeps an empty list.
     */
    fun fillPictures(map: ArrayMap<String, ArrayList<TutorialSectionPictureRoomEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        // Every key becomes one bound parameter. Above 999 keys the map goes to RelationUtil.recursiveFetch instead,
        // whose callback re-enters fillPictures with its argument.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fillPictures(it) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT `id`,`fk_tutorial_section_tutorial_section_picture`,`position`,`alternative_text`,`url` FROM `tutorial_section_picture` WHERE `fk_tutorial_section_tutorial_section_picture` IN (")
        // The count passed to StringUtil.appendPlaceholders must equal the number of keys bound below. For example, 3
        // keys need indexes 1, 2 and 3.
        val _argCount = keySet.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false)
        try {
            // If the key column is missing, the method returns early and every list is left
            // untouched.
            val _itemKeyIndex = getColumnIndex(_cursor, "fk_tutorial_section_tutorial_section_picture")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String? = _cursor.getString(_itemKeyIndex)
                // Each row is routed to its section's list by the foreign key column. Rows for
                // keys that are not in map are skipped.
                val _tmpRelation = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: TutorialSectionPictureRoomEntity
                    val _tmpId: String
                    // Positions 0 to 4 follow the SELECT list: id, foreign key, position,
                    // alternative_text and url.
                    _tmpId = _cursor.getString(0)
                    val _tmpFkTutorialSectionTutorial: String
                    _tmpFkTutorialSectionTutorial = _cursor.getString(1)
                    val _tmpPosition: Int
                    _tmpPosition = _cursor.getInt(2)
                    val _tmpAlternativeText: String?
                    _tmpAlternativeText = _cursor.getString(3)
                    val _tmp: String?
                    if (_cursor.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(4)
                    }
                    // The url is required. A SQL NULL, or any string that UrlConverter turns into
                    // null, throws IllegalStateException; the remaining rows are not read, and the
                    // cursor still closes.
                    val _tmp_1 = UrlConverter.toUrl(_tmp)
                            ?: error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    _item_1 = TutorialSectionPictureRoomEntity(_tmpId, _tmpFkTutorialSectionTutorial, _tmpPosition, _tmpAlternativeText, _tmp_1)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Writes with INSERT OR REPLACE, so a section that conflicts with an existing row overwrites
     * it instead of failing.
     */
    class TutorialSectionInserter(database: RoomDatabase) : EntityInsertionAdapter<TutorialSectionRoomEntity>(database) {
        override fun createQuery(): String =
            """INSERT OR REPLACE INTO `tutorial_section` (`id`,`id_section`,`category_tag`,`title`,`position`) VALUES (?,?,?,?,?)"""

        /**
         * The bind indexes follow the column list in createQuery. idSection and position are Ints
         * widened to Long, because SQLite binds integers as 64-bit values.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: TutorialSectionRoomEntity) {
            statement.bindString(1, entity.id ?: error("Cannot bind NULLABLE value 'value' of inline class 'TutorialSectionId' to a NOT NULL column."))
            statement.bindLong(2, entity.idSection.toLong())
            statement.bindString(3, entity.categoryTag ?: error("Cannot bind NULLABLE value 'value' of inline class 'CategoryTag' to a NOT NULL column."))
            statement.bindString(4, entity.title)
            statement.bindLong(5, entity.position.toLong())
        }
    }

    /**
     * One shared DELETE statement. Callers must acquire it, bind the tag at index 1 and release
     * it, so that concurrent callers do not bind over each other.
     */
    class TutorialSectionDeleter(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM tutorial_section WHERE category_tag = ? "
    }
}
