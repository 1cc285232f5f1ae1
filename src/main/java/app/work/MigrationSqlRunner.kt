package app.work

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs a batch of SQL statements of a schema migration, in the order given.
 */
object MigrationSqlRunner {

    /**
     * Each statement runs on its own; the first one that fails throws and the later ones do not
     * run. The migration's own transaction (Room runs every migration in one) rolls them all back.
     */
    fun executeAll(db: SupportSQLiteDatabase, vararg statements: String) {
        for (statement in statements) {
            db.execSQL(statement)
        }
    }
}
