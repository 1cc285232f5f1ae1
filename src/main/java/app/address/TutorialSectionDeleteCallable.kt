package app.address

import java.util.concurrent.Callable

class TutorialSectionDeleteCallable(val dao: TutorialSectionDao, val categoryTag: String): Callable<Unit> {
    override fun call() {
        // The statement from a() goes back through c() in the outer finally, even when Q() or the
        // database calls throw.
        val _stmt = dao.deleteAdapter.a()
        _stmt.J(1, categoryTag ?: error("Cannot bind NULLABLE value 'value' of inline class 'CategoryTag' to a NOT NULL column."))
        try {
            dao.database.c()
            try {
                _stmt.Q()
                dao.database.r()
            } finally {
                dao.database.m()

            }
        } finally {
            dao.deleteAdapter.c(_stmt)
        }
    }
}
