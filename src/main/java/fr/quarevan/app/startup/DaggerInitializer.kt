/*
 * Builds the AppComponent that every other startup initializer here injects from, so this one
 * declares no dependencies of its own.
 */
package fr.quarevan.app.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import defaults.DefaultsModule
import app.injection3.AppComponent
import modules.AppModule
import providers.ProvidersModule

class DaggerInitializer : Initializer<AppComponent> {
    override fun create(context: Context): AppComponent {
        // The cast throws ClassCastException if the startup context is not the Application
        // instance.
        val application = context as Application
        val component = AppComponent(
            AppModule(0),
            DefaultsModule(),
            ProvidersModule(),
            application,
            application.resources,
            context
        )
        return component
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
