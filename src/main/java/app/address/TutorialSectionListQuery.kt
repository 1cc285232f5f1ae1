/*
 * Loads tutorial sections with their pictures for a TutorialSectionDao inside one transaction.
 * call passes over the cursor twice. The first pass keys each distinct section id to an empty
 * list, and dao.fillPictures then fills those lists. The second pass builds one result per row,
 * pairing the section with its list.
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

class TutorialSectionListQuery(
    val dao: TutorialSectionDao,
    val statement: RoomSQLiteQuery
): Callable<ArrayList<TutorialSectionWithPictures>> {


    override fun call(): ArrayList<TutorialSectionWithPictures> {

        dao.database.beginTransaction()

        try {

            val cursor = query(dao.database, statement, true)

            try {

                val columnIndexId = getColumnIndexOrThrow(cursor,"id")

                val columnIndexIdSection = getColumnIndexOrThrow(cursor,"id_section")

                val columnIndexIdCategoryTag = getColumnIndexOrThrow(cursor,"category_tag")

                val columnIndexIdTitle = getColumnIndexOrThrow(cursor,"title")

                val columnIndexPosition = getColumnIndexOrThrow(cursor,"position")

                // Keys are section ids. Rows that repeat an id share one list object, so their
                // results hold the same picture list.
                val map = ArrayMap<String, ArrayList<TutorialSectionPictureEntity>>()

                while (cursor.moveToNext()) {

                    val sectionId = cursor.getString(columnIndexId)

                    if (!map.containsKey(sectionId)) {
                        map.put(sectionId,ArrayList())
                    }
                }

                // Rewinds to before the first row; without this, the second loop's moveToNext
                // would return false at once and the result would be empty.
                cursor.moveToPosition(-1)

                // Runs between the two passes because getValue below throws NoSuchElementException
                // for an id the map does not contain.
                dao.fillPictures(map)

                val result = ArrayList<TutorialSectionWithPictures>(cursor.count)

                while (cursor.moveToNext()) {
                    val id = cursor.getString(columnIndexId)
                    val idSection = cursor.getInt(columnIndexIdSection)
                    val tag = cursor.getString(columnIndexIdCategoryTag)
                    val title = cursor.getString(columnIndexIdTitle)
                    val position = cursor.getInt(columnIndexPosition)

                    val section = TutorialSectionEntity(idSection = idSection, position = position, id = id, categoryTag = tag, title = title)

                    val pictures = map.getValue(cursor.getString(columnIndexId)) as ArrayList<TutorialSectionPictureEntity>

                    result.add(TutorialSectionWithPictures(section,pictures))
                }
                // Marked successful only after every row is mapped; an exception anywhere ends the
                // transaction without this mark.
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
     * statement.release() runs only at finalization, never inside call(), so the same statement serves
     * repeated calls.
     */
    fun finalize() {
        statement.release()
    }
}
