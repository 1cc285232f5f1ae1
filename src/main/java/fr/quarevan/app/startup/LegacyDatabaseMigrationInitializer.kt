/*
 * Runs the legacy database migration without blocking startup. After injection, it launches
 * runLegacyMigration in the application scope.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import common.LegacyDatabaseMigration
import app.ui.context.getComponent
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LegacyDatabaseMigrationInitializer : Initializer<Unit> {
    @Inject
    lateinit var legacyDatabaseMigration: LegacyDatabaseMigration

    @Inject
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var coroutineContext: CoroutineContext

    override fun create(context: Context) {
        context.getComponent().injectLegacyDatabaseMigrationInitializer(this)
        // Elements of the injected CoroutineContext override the matching ones in the scope's
        // context for this coroutine only. A dispatcher given there would therefore decide where
        // the migration runs.
        applicationCoroutineScope.launch(coroutineContext) {
            runLegacyMigration(legacyDatabaseMigration)
        }
    }

    /**
     * Needs the component before injectLegacyDatabaseMigrationInitializer can supply the three
     * lateinit fields.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
