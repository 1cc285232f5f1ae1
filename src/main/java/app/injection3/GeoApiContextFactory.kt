package app.injection3

import app.google.GoogleServicesSettings
import com.google.maps.GeoApiContext
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.runBlocking

/** The Google web services client, sent where [settings] say, with their key. */
class GeoApiContextFactory(private val settings: GoogleServicesSettings) : Factory<GeoApiContext> {

    companion object GeoApiContextHolder {
        /** The graph's factory (set where the graph builds it). */
        lateinit var instance: GeoApiContextFactory
    }

    override fun get(): GeoApiContext {
        // Each get builds a new context, and each one holds its own HTTP resources until it is
        // shut down.
        return GeoApiContext.Builder()
            .baseUrlOverride(runBlocking { settings.baseUrl() })
            .apiKey(runBlocking { settings.apiKey() })
            .build()
            .also { Preconditions.checkNotNullFromProvides(it) }
    }

}
