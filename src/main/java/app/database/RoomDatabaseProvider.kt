package app.database

import android.content.Context
import android.database.sqlite.SQLiteException
import app.database.migration.ConfigBlacklistRenameMigration
import app.database.migration.ConfigResourcesMigration
import app.database.migration.ResourcesSchemaMigration
import app.database.migration.ResourcesWarningMigration
import androidx.room.Room
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import fr.quarevan.app.data.db.room.G7RoomDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Builds the Room database and checks it with one startup read; on SQLiteException the stored file
 * is deleted and rebuilt, so local data is lost instead of the read error escaping.
 */
class RoomDatabaseProvider(private val contextFactory: InstanceFactory<Context>) : Factory<G7RoomDatabase> {
    override fun get(): G7RoomDatabase {
        val context = contextFactory.get()
        // Only steps 3→4, 5→6, 7→8 and 8→9 are registered here; no other version step has a path
        // in this list.
        val migration3To4 = ResourcesSchemaMigration(3, 4)
        val migration5To6 = ConfigResourcesMigration(5, 6)
        val migration7To8 = ConfigBlacklistRenameMigration(7, 8)
        val migration8To9 = ResourcesWarningMigration(8, 9)

        val builder =
            Room
                .databaseBuilder(context, G7RoomDatabase::class.java, "room_database")
                .addMigrations(
                    migration3To4,
                    migration5To6,
                    migration7To8,
                    migration8To9,
                )

        // The startup query inside the try is the first access here, so a broken file surfaces in
        // the catch below.
        var roomDatabase = builder.build()
        try {
            runBlocking {
                roomDatabase
                    .getConfigurationDao()
                    .observe()
                    .first()
            }
        } catch (e: SQLiteException) {
            // The stored database cannot be read: close it, delete it and build a fresh one.
            // Closes under the database's write lock so no query runs during the close; does
            // nothing when the database is not open.
            roomDatabase.close()
            // Deleted only after the close; the same builder, with the same migrations, then makes
            // a fresh file, returned without rerunning the startup query.
            context.deleteDatabase("room_database")
            roomDatabase = builder.build()
        }
        return roomDatabase
    }
}
