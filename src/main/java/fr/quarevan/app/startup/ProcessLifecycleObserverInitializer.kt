/*
 * Registers the injected AppLifecycleObserver with ProcessLifecycleOwner, which reports the whole
 * app's lifecycle, so the observer hears foreground and background changes for as long as the
 * process lives.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import common.AppLifecycleObserver
import app.ui.context.getComponent
import javax.inject.Inject

class ProcessLifecycleObserverInitializer : Initializer<Unit> {

    @Inject
    lateinit var appLifeCycleObserver: AppLifecycleObserver

    override fun create(context: Context) {
        context.getComponent().injectProcessLifecycleObserverInitializer(this)
        // addObserver replays the lifecycle states already reached, so the observer still gets the
        // earlier events even though it is added late.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifeCycleObserver)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
