/*
 * Once the component exists, this injects a DownloadRepository and calls its refresh method, then
 * asks the component to start the press SDK. Both steps run in that order on the startup thread,
 * inside create.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import app.ui.context.getComponent
import javax.inject.Inject
import app.auth.DownloadRepository

class KioskInitializer : Initializer<Unit> {

    @Inject
    lateinit var kioskManager: DownloadRepository

    override fun create(context: Context) {
        context.getComponent().injectKioskInitializer(this)
        // A throw from refresh stops create before the press SDK is started.
        kioskManager.refresh()
        // The content SDK signs in to its auth server.
        context.getComponent().startPressSdk()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
