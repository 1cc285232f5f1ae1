package app.address

import entity.TutorialSectionEntity
import entity.TutorialSectionPictureEntity
import entity.TutorialSectionWithPictures
import java.util.concurrent.Callable

/**
 * Single-result variant. It returns the first row as a section with its pictures, or null when the
 * statement yields no rows.
 */
class TutorialSectionQuery(
    val dao: TutorialSectionDao,
    val statement: s2.t_2
): Callable<TutorialSectionWithPictures?> {


    override fun call(): TutorialSectionWithPictures? {

        dao.database.c()

        try {

            val cursor = u2.b_2.b(dao.database, statement, true)

            try {

                val columnIndexId = u2.a_2.b(cursor,"id")

                val columnIndexIdSection = u2.a_2.b(cursor,"id_section")

                val columnIndexIdCategoryTag = u2.a_2.b(cursor,"category_tag")

                val columnIndexIdTitle = u2.a_2.b(cursor,"title")

                val columnIndexPosition = u2.a_2.b(cursor,"position")

                val map = t.a_2<String, ArrayList<TutorialSectionPictureEntity>>()

                // Every distinct id is collected even though only the first row is built, so
                // pictures are loaded for all returned ids.
                while (cursor.moveToNext()) {

                    val sectionId = cursor.getString(columnIndexId)

                    if (!map.containsKey(sectionId)) {
                        map.put(sectionId,ArrayList())
                    }
                }

                cursor.moveToPosition(-1)

                dao.loadPictures(map)

                // Assigned exactly once on either branch. null means the query matched no row.
                val result: TutorialSectionWithPictures?

                if (cursor.moveToFirst()) {
                    val id = cursor.getString(columnIndexId)
                    val idSection = cursor.getInt(columnIndexIdSection)
                    val tag = cursor.getString(columnIndexIdCategoryTag)
                    val title = cursor.getString(columnIndexIdTitle)
                    val position = cursor.getInt(columnIndexPosition)

                    val section = TutorialSectionEntity(idSection = idSection, position = position, id = id, categoryTag = tag, title = title)

                    val pictures = kotlin.collections.w_2.d(cursor.getString(columnIndexId), map) as ArrayList<TutorialSectionPictureEntity>

                    result = TutorialSectionWithPictures(section,pictures)
                }
                else {
                    result = null
                }
                // Reached on both the found and the empty path, before the result is returned.
                dao.database.r()

                return result
            } finally {
                cursor.close()
            }
        } finally {
            dao.database.m()
        }
    }

    /**
     * statement.d() runs only here, never inside call(), so the statement stays usable across
     * calls.
     */
    fun finalize() {
        statement.d()
    }

}
