package fr.quarevan.app.startup

import common.LegacyDatabaseMigration

/**
 * Migrates the preferences first, then opens the legacy ORMLite database, which creates its tables
 * on a new install or runs its upgrade steps on an older file. Runs on the caller's context; the
 * database is opened with blocking I/O.
 */
suspend fun runLegacyMigration(migration: LegacyDatabaseMigration) {
    migration.preferencesMigration.migrate()
    migration.databaseMigration.writableDatabase
}
