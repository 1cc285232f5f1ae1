package app.address

import android.os.CancellationSignal
import app.room.TutorialSectionPictureRoomEntity
import app.room.TutorialSectionRoomEntity
import app.room.TutorialSectionWithRelations
import url.UrlConverter
import java.util.ArrayList
import kotlin.coroutines.coroutineContext

/**
 * Reads and writes tutorial_section rows, and loads each section's tutorial_section_picture rows
 * by section id.
 */
class TutorialSectionDao(
    val database: s2.r_2
): ServiceLevelRepository {
    val insertAdapter: TutorialSectionInserter = TutorialSectionInserter(database)

    val deleteAdapter = TutorialSectionDeleter(database)

    override suspend fun insertAll(sections: ArrayList<TutorialSectionRoomEntity>) {
        val callable = TutorialSectionInsertAllCallable(this, sections)
        // Inside an open transaction the work runs in place, otherwise on the transaction dispatcher
        if (database.o() && database.l()) {
            callable.call()
        } else {
            coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database)) { callable.call() }
        }
    }

    override suspend fun deleteByTws(categoryTag: String) {
        val callable = TutorialSectionDeleteCallable(this, categoryTag)
        // Inside an open transaction the work runs in place, otherwise on the transaction dispatcher
        if (database.o() && database.l()) {
            callable.call()
        } else {
            coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database)) { callable.call() }
        }
    }

    override suspend fun refreshByTws(categoryTag: String): List<String> {
        // One placeholder, bound at index 1 on the next line. There is no ORDER BY, so the ids
        // come back in no stated order.
        val query = s2.t_2.a_2.a(1, "SELECT id FROM tutorial_section WHERE category_tag = ?")
        query.J(1, categoryTag ?: error("Cannot bind NULLABLE value 'value' of inline class 'CategoryTag' to a NOT NULL column."))
        val signal = CancellationSignal()
        val listener = TutorialSectionIdsCallable(this, query)
        return s2.f_2.a(database, true, signal, listener)
    }

    /**
     * Yields null when no section has this id. LIMIT 1 keeps at most one row.
     */
    override fun observeByTws(id: String): Ck.Y_2<TutorialSectionWithRelations?> {
        val query = s2.t_2.a_2.a(1, """SELECT * FROM tutorial_section WHERE id = ? LIMIT 1""")
        query.J(1, id)
        // tutorial_section_picture is listed although the SQL reads only tutorial_section, because
        // TutorialSectionQueryCallable also loads the section's pictures.
        val roomTables = arrayOf("tutorial_section_picture", "tutorial_section")
        val listener = TutorialSectionQueryCallable(this, query)
        return Ck.Y_2(s2.b_2(true, database, roomTables, listener, null))
    }

    override fun observeByCategory(categoryTag: String): Ck.Y_2<TutorialSectionRoomEntity?> {
        // Emits the section with the lowest position in the category, or null when the category
        // has none.
        val query = s2.t_2.a_2.a(1, """SELECT * FROM tutorial_section WHERE category_tag = ? ORDER BY position LIMIT 1""")
        query.J(1, categoryTag)
        val roomTables = arrayOf("tutorial_section_picture", "tutorial_section")
        val listener = TutorialSectionByCategoryCallable(this, query)
        return Ck.Y_2(s2.b_2(true, database, roomTables, listener, null))
    }

    override fun observeByLabel(categoryTag: String): Ck.Y_2<List<TutorialSectionRoomEntity>> {
        // Returns all sections of the category in ascending position order. An empty category
        // gives an empty list.
        val query = s2.t_2.a_2.a(1, """SELECT * FROM tutorial_section WHERE category_tag = ? ORDER BY position""")
        query.J(1, categoryTag)
        val roomTables = arrayOf("tutorial_section_picture", "tutorial_section")
        val listener = TutorialSectionListQuery(this, query)
        return Ck.Y_2(s2.b_2(true, database, roomTables, listener, null))
    }

    /**
     * Appends to each list the pictures whose foreign key equals that list's map key. Keys with no
     * pictures keep their lists unchanged.
     */
    fun fillPictures(map: t.a_2<String, ArrayList<TutorialSectionPictureRoomEntity>>) {
        val keySet = map.keys
        // An empty map returns without touching the database.
        if (keySet.isEmpty()) {
            return
        }
        // Every key becomes one bound parameter. Above 999 keys the map goes to u2.c_2.a instead,
        // whose callback re-enters fillPictures with its argument.
        if (map.size > 999) {
            u2.c_2.a(map, true) { fillPictures(it) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT `id`,`fk_tutorial_section_tutorial_section_picture`,`position`,`alternative_text`,`url` FROM `tutorial_section_picture` WHERE `fk_tutorial_section_tutorial_section_picture` IN (")
        // The count passed to u2.d_2.a must equal the number of keys bound below. For example, 3
        // keys need indexes 1, 2 and 3.
        val _argCount = keySet.size
        u2.d_2.a(_argCount, stringBuilder)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _stmt = s2.t_2.a_2.a(_argCount, _sql)
        // Bind indexes start at 1 and follow the key set's iteration order.
        var _argIndex = 1
        for (_item in keySet) {
            _stmt.J(_argIndex, _item)
            _argIndex++
        }
        val _cursor = u2.b_2.b(database, _stmt, false)
        try {
            val _itemKeyIndex = u2.a_2.a(_cursor, "fk_tutorial_section_tutorial_section_picture")
            // Without the foreign-key column nothing can be matched, so every list is left as it
            // was.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String? = _cursor.getString(_itemKeyIndex)
                // Rows whose key is absent from the map are skipped.
                val _tmpRelation = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: TutorialSectionPictureRoomEntity
                    val _tmpId: String
                    // Indexes 0 to 4 follow the column order of the SELECT above. Reordering one
                    // requires changing the other.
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
                    // If toUrl gives null, error() throws IllegalStateException and the remaining
                    // rows are not read. Lists already appended to keep their entries, and the
                    // cursor is still closed.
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

    class TutorialSectionInserter(database: s2.r_2) : s2.k_2<TutorialSectionRoomEntity>(database) {
        /**
         * With OR REPLACE, a row conflicting on a unique or primary key is deleted and replaced by
         * the new one instead of failing the insert.
         */
        override fun b(): String =
            """INSERT OR REPLACE INTO `tutorial_section` (`id`,`id_section`,`category_tag`,`title`,`position`) VALUES (?,?,?,?,?)"""

        /**
         * Bind positions 1 to 5 follow the column list in b(). The two integers are widened to
         * Long.
         */
        override fun d(statement: x2.f_2, entity: TutorialSectionRoomEntity) {
            statement.J(1, entity.id ?: error("Cannot bind NULLABLE value 'value' of inline class 'TutorialSectionId' to a NOT NULL column."))
            statement.C0(2, entity.idSection.toLong())
            statement.J(3, entity.categoryTag ?: error("Cannot bind NULLABLE value 'value' of inline class 'CategoryTag' to a NOT NULL column."))
            statement.J(4, entity.title)
            statement.C0(5, entity.position.toLong())
        }
    }

    class TutorialSectionDeleter(database: s2.r_2) : s2.v_2(database) {
        /**
         * The single placeholder is bound at index 1 by TutorialSectionDeleteCallable.
         */
        override fun b(): String = "DELETE FROM tutorial_section WHERE category_tag = ? "
    }
}
