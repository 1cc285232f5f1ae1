package app.address

import entity.TutorialSectionEntity
import entity.TutorialSectionPictureEntity
import entity.TutorialSectionWithPictures
import java.util.concurrent.Callable

/**
 * Builds every row of the statement into a section with its pictures. call() returns an ArrayList
 * of TutorialSectionWithPictures, which is empty when no row matches.
 */
class TutorialSectionListQuery(
    val dao: TutorialSectionDao,
    val statement: s2.t_2
): Callable<Any> {


    override fun call(): Any {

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

                // The first pass only collects distinct section ids as keys with empty lists, so
                // pictures for all sections are loaded in one call before any result is built.
                while (cursor.moveToNext()) {

                    val sectionId = cursor.getString(columnIndexId)

                    if (!map.containsKey(sectionId)) {
                        map.put(sectionId,ArrayList())
                    }
                }

                // Rewinds to before the first row so the second loop starts again at row 0.
                cursor.moveToPosition(-1)

                dao.loadPictures(map)

                val result = ArrayList<TutorialSectionWithPictures>(cursor.count)

                while (cursor.moveToNext()) {
                    val id = cursor.getString(columnIndexId)
                    val idSection = cursor.getInt(columnIndexIdSection)
                    val tag = cursor.getString(columnIndexIdCategoryTag)
                    val title = cursor.getString(columnIndexIdTitle)
                    val position = cursor.getInt(columnIndexPosition)

                    val section = TutorialSectionEntity(idSection = idSection, position = position, id = id, categoryTag = tag, title = title)

                    // The id is always a key here because the first pass added every row's id.
                    val pictures = kotlin.collections.w_2.d(cursor.getString(columnIndexId), map) as ArrayList<TutorialSectionPictureEntity>

                    result.add(TutorialSectionWithPictures(section,pictures))
                }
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
     * statement.d() runs only at finalization, never inside call(), so the same statement serves
     * repeated calls.
     */
    fun finalize() {
        statement.d()
    }
}
