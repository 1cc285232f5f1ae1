package app.address

import java.util.concurrent.Callable
import model.TutorialSectionId
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

/**
 * Two unrelated lookups share this Callable. mode is fixed by the constructor, and the types held
 * in kind and owner differ between modes.
 */
class PictureIdListQuery : Callable<ArrayList<TutorialSectionId>> {

    // 0: read tutorial section ids, otherwise: measurement lookup
    val mode: Int

    val kind: Any

    val owner: Any

    /**
     * Here kind holds the dao and owner holds the statement, the reverse of the other constructor.
     */
    constructor(kind: TutorialSectionDao, owner: RoomSQLiteQuery) {
        mode = 0
        this.kind = kind
        this.owner = owner
    }

    override fun call(): ArrayList<TutorialSectionId> {
        when (mode) {
            0 -> {
                val statement = owner as RoomSQLiteQuery
                val database = (kind as TutorialSectionDao).database

                database.beginTransaction()

                try {
                    val cursor = query(database, statement, false)

                    try {
                        val result = ArrayList<TutorialSectionId>(cursor.count)

                        while (cursor.moveToNext()) {
                            // Only column 0 is read, so the statement must select the section id
                            // first.
                            result.add(TutorialSectionId(cursor.getString(0)))
                        }
                        database.setTransactionSuccessful()

                        return result
                    } finally {
                        cursor.close()
                        // Unlike the section queries, statement.release() runs after every call, in
                        // finally next to cursor.close().
                        statement.release()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // The other mode of this merged callable was play-services-measurement code
                // (served by the Firebase Analytics artifact), left out of the build.
                throw IllegalStateException("Unknown mode $mode")
            }
        }
    }
}
