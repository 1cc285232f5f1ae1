/*
 * Injects a NetworkStateMonitor, a Logger and the application CoroutineScope, then launches
 * runConsentSetup in that scope. create therefore returns without waiting for consent setup.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import app.ui.context.getComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log.Logger
import app.network2.NetworkStateMonitor

class DidomiInitializer : Initializer<Unit> {
    @Inject
    lateinit var consentListener: NetworkStateMonitor

    @Inject
    lateinit var consentLogger: Logger

    @Inject
    lateinit var applicationCoroutineScope: CoroutineScope

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }

    override fun create(context: Context) {
        // The launched block reads the lateinit fields when it runs, so injection has to finish
        // before launch is called.
        context.getComponent().injectDidomiInitializer(this)
        applicationCoroutineScope.launch {
            runConsentSetup(context, consentListener, consentLogger)
        }
    }
}
