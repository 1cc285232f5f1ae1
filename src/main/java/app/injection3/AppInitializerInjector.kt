/*
 * Declares the members-injection entry points for the application object and for the startup
 * initializers, one method per target type.
 */
package app.injection3

import fr.quarevan.app.app.G7App
import fr.quarevan.app.startup.AppsflyerInitializer
import fr.quarevan.app.startup.DatadogInitializer
import fr.quarevan.app.startup.DidomiInitializer
import fr.quarevan.app.startup.KioskInitializer
import fr.quarevan.app.startup.LegacyDatabaseMigrationInitializer
import fr.quarevan.app.startup.ProcessLifecycleObserverInitializer
import fr.quarevan.app.startup.RepositoryInitializer

/**
 * Each method fills the injected fields of an object the framework already created. Call it before
 * that object reads those fields, or they are still unset.
 */
interface AppInitializerInjector {
    fun injectG7App(g7App: G7App)
    fun injectDatadogInitializer(datadogInitializer: DatadogInitializer)
    fun injectProcessLifecycleObserverInitializer(processLifecycleObserverInitializer: ProcessLifecycleObserverInitializer)
    fun injectDidomiInitializer(didomiInitializer: DidomiInitializer)
    fun injectKioskInitializer(kioskInitializer: KioskInitializer)
    fun injectAppsflyerInitializer(appsflyerInitializer: AppsflyerInitializer)
    fun injectLegacyDatabaseMigrationInitializer(legacyDatabaseMigrationInitializer: LegacyDatabaseMigrationInitializer)
    fun injectRepositoryInitializer(repositoryInitializer: RepositoryInitializer)
}
