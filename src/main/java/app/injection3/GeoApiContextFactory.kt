package app.injection3

import app.network.BaseUrlHolder
import com.google.maps.GeoApiContext
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.runBlocking

/**
 * The context of the Google web services (Geocoding, Directions) client. Its requests go to the
 * backend base URL of the environment in use ([BaseUrlHolder]), which answers them under
 * "maps/api/...".
 */
class GeoApiContextFactory(private val baseUrlHolder: BaseUrlHolder) : Factory<GeoApiContext> {

    override fun get(): GeoApiContext {
        // Each get builds a new context, and each one holds its own HTTP resources until it is
        // shut down. The base URL is read once, when the context is built.
        return GeoApiContext.Builder()
            .baseUrlOverride(runBlocking { baseUrlHolder.baseUrl() })
            .apiKey("YOUR_GOOGLE_MAPS_API_KEY")
            .build()
            .also { Preconditions.checkNotNullFromProvides(it) }
    }

}
