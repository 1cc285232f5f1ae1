/*
 * Loads at most one tutorial section with its pictures for a TutorialSectionDao inside a
 * transaction. As in the list query, call first keys the map with the distinct section ids from
 * all rows and has dao.fillPictures populate the lists. Only the first row is then turned into a
 * result, and an empty cursor yields null.
 */
package app.address

import app.room.TutorialSectionPictureRoomEntity as TutorialSectionPictureEntity
import app.room.TutorialSectionRoomEntity as TutorialSectionEntity
import app.room.TutorialSectionWithRelations as TutorialSectionWithPictures
import java.util.concurrent.Callable
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class TutorialSectionQuery(
    val dao: TutorialSectionDao,
    val statement: RoomSQLiteQuery
): Callable<TutorialSectionWithPictures?> {


    override fun call(): TutorialSectionWithPictures? {

        dao.database.beginTransaction()

        try {

            val cursor = query(dao.database, statement, true)

            try {

                val columnIndexId = getColumnIndexOrThrow(cursor,"id")

                val columnIndexIdSection = getColumnIndexOrThrow(cursor,"id_section")

                val columnIndexIdCategoryTag = getColumnIndexOrThrow(cursor,"category_tag")

                val columnIndexIdTitle = getColumnIndexOrThrow(cursor,"title")

                val columnIndexPosition = getColumnIndexOrThrow(cursor,"position")

                // Every row's id is keyed, even though only the first row's pictures are read back
                // below.
                val map = ArrayMap<String, ArrayList<TutorialSectionPictureEntity>>()

                while (cursor.moveToNext()) {

                    val sectionId = cursor.getString(columnIndexId)

                    if (!map.containsKey(sectionId)) {
                        map.put(sectionId,ArrayList())
                    }
                }

                // moveToFirst below sets the position on its own, whatever this rewind leaves.
                cursor.moveToPosition(-1)

                dao.fillPictures(map)

                // Stays null when the cursor has no rows, for example when no section matches the
                // statement.
                val result: TutorialSectionWithPictures?

                if (cursor.moveToFirst()) {
                    val id = cursor.getString(columnIndexId)
                    val idSection = cursor.getInt(columnIndexIdSection)
                    val tag = cursor.getString(columnIndexIdCategoryTag)
                    val title = cursor.getString(columnIndexIdTitle)
                    val position = cursor.getInt(columnIndexPosition)

                    val section = TutorialSectionEntity(idSection = idSection, position = position, id = id, categoryTag = tag, title = title)

                    // getValue throws NoSuchElementException if the map holds no entry for this
                    // id.
                    val pictures = map.getValue(cursor.getString(columnIndexId)) as ArrayList<TutorialSectionPictureEntity>

                    result = TutorialSectionWithPictures(section,pictures)
                }
                else {
                    result = null
                }
                // Runs for both a found section and a null result, so an empty lookup still ends
                // with a successful transaction.
                dao.database.setTransactionSuccessful()

                return result
            } finally {
                cursor.close()
            }
        } finally {
            dao.database.endTransaction()
        }
    }

    /**
     * statement.release() runs only here, never inside call(), so the statement stays usable across
     * calls.
     */
    fun finalize() {
        statement.release()
    }

}
