/*
 * Starts the AppsFlyer SDK once per process, after the dependency graph exists. create injects the
 * shared AppsFlyerDeepLinkManager and checks its isInitialized flag. When the flag is unset, it
 * sets up the library with the manager's context, adds a deep-link listener bound to the manager,
 * starts the library and sets the flag.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import app.deeplink.AppsFlyerDeepLinkListener
import app.deeplink.AppsFlyerDeepLinkManager
import app.ui.context.getComponent
import javax.inject.Inject

class AppsflyerInitializer : Initializer<Unit> {
    @Inject
    lateinit var appsflyerSupervisor: AppsFlyerDeepLinkManager

    override fun create(context: Context) {
        context.getComponent().injectAppsflyerInitializer(this)
        val supervisor = appsflyerSupervisor
        // The flag lives on the injected manager, not on this initializer, so any code holding the
        // same manager sees it.
        if (supervisor.isInitialized) {
            supervisor.logger.log("Appsflyer is already initialized. Skipping.")
        } else {
            val appsFlyerLib = supervisor.appsFlyerLib
            val appContext = supervisor.context
            appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", null, appContext)
            appsFlyerLib.setDebugLog(false)
            appsFlyerLib.subscribeForDeepLink(AppsFlyerDeepLinkListener(supervisor))
            appsFlyerLib.start(appContext)
            // The flag is set only after start returns, so a throw during setup leaves it false.
            supervisor.isInitialized = true
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
