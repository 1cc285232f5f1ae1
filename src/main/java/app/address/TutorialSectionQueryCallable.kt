/*
 * Loads one tutorial section with its pictures for the Flow built in observeByTws. Inside a
 * transaction it runs the bound query, gathers the section ids of its rows, lets fillPictures load
 * every picture in one pass, and then builds the result from the first row, or null when the query
 * returned nothing. The cursor is closed before endTransaction, and only a fully built result
 * marks the transaction successful.
 */
package app.address

import app.room.TutorialSectionPictureRoomEntity
import app.room.TutorialSectionRoomEntity
import app.room.TutorialSectionWithRelations
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class TutorialSectionQueryCallable(val dao: TutorialSectionDao, val query: RoomSQLiteQuery): Callable<TutorialSectionWithRelations?> {
    override fun call(): TutorialSectionWithRelations? {
        dao.database.beginTransaction()
        try {
            val _cursor = query(dao.database, query, true)

            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfIdSection = getColumnIndexOrThrow(_cursor, "id_section")
                val _cursorIndexOfCategoryTag = getColumnIndexOrThrow(_cursor, "category_tag")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
                // One empty list per distinct section id. fillPictures adds to these lists in
                // place, so the map is how the pictures come back.
                val _map = ArrayMap<String, ArrayList<TutorialSectionPictureRoomEntity>>()
                while (_cursor.moveToNext()) {
                    val _tmpKey = _cursor.getString(_cursorIndexOfId)
                    if (!_map.containsKey(_tmpKey)) {
                        _map[_tmpKey] = ArrayList<TutorialSectionPictureRoomEntity>()
                    }
                }
                // Rewinds after the key pass. The result is then read with moveToFirst.
                _cursor.moveToPosition(-1)
                dao.fillPictures(_map)
                // Only the first row becomes the result, in line with the query's LIMIT 1.
                val _result: TutorialSectionWithRelations? = if (_cursor.moveToFirst()) {
                    val _tmpTutorialSection: TutorialSectionRoomEntity
                    val _tmpIdSection: Int
                    val _tmpId: String
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                    _tmpIdSection = _cursor.getInt(_cursorIndexOfIdSection)
                    val _tmpCategoryTag: String
                    val _tmp: String
                    _tmp = _cursor.getString(_cursorIndexOfCategoryTag)
                    _tmpCategoryTag = _tmp
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    val _tmpPosition: Int
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                    // Named arguments pass the values in the constructor's own order, whatever
                    // order the columns were read in.
                    _tmpTutorialSection = TutorialSectionRoomEntity(idSection = _tmpIdSection, position = _tmpPosition, id = _tmpId, categoryTag = _tmpCategoryTag, title = _tmpTitle)
                    val _tmpPicturesCollection: ArrayList<TutorialSectionPictureRoomEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                    // getValue cannot fail, because the key pass put this same id into the map.
                    _tmpPicturesCollection = _map.getValue(_tmpKey_1)
                    TutorialSectionWithRelations(_tmpTutorialSection,_tmpPicturesCollection)
                } else {
                    null
                }
                // Reached only when nothing above threw, so a failed read rolls back in
                // endTransaction.
                dao.database.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
            }

        } finally {
            dao.database.endTransaction()
        }
    }

    /**
     * query.release() runs only on garbage collection, so repeated call()s reuse the same bound query.
     */
    protected fun finalize() {
        query.release()
    }
}
