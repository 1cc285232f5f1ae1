package app.address

import g7.Z1_2
import g7.k5_2
import java.util.concurrent.Callable
import model.TutorialSectionId

/**
 * Two unrelated lookups share this Callable. mode is fixed by the constructor, and the types held
 * in kind and owner differ between modes.
 */
class PictureIdListQuery : Callable<Any> {

    // 0: read tutorial section ids, otherwise: measurement lookup
    val mode: Int

    val kind: Any

    val owner: Any

    constructor(owner: Z1_2, kind: k5_2) {
        mode = 1
        this.kind = kind
        this.owner = owner
    }

    /**
     * Here kind holds the dao and owner holds the statement, the reverse of the other constructor.
     */
    constructor(kind: TutorialSectionDao, owner: s2.t_2) {
        mode = 0
        this.kind = kind
        this.owner = owner
    }

    override fun call(): Any {
        when (mode) {
            0 -> {
                val statement = owner as s2.t_2
                val database = (kind as TutorialSectionDao).database

                database.c()

                try {
                    val cursor = u2.b_2.b(database, statement, false)

                    try {
                        val result = ArrayList<TutorialSectionId>(cursor.count)

                        while (cursor.moveToNext()) {
                            // Only column 0 is read, so the statement must select the section id
                            // first.
                            result.add(TutorialSectionId(cursor.getString(0)))
                        }
                        database.r()

                        return result
                    } finally {
                        cursor.close()
                        // Unlike the section queries, statement.d() runs after every call, in
                        // finally next to cursor.close().
                        statement.d()
                    }
                } finally {
                    database.m()
                }
            }
            else -> {
                val service = owner as Z1_2

                service.c.Y()

                return g7.k_2(service.c.b((kind as k5_2).a))
            }
        }
    }
}
