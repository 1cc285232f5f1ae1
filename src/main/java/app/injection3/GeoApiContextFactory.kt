package app.injection3

import com.google.maps.GeoApiContext
import dagger.internal.Factory
import dagger.internal.Preconditions

class GeoApiContextFactory : Factory<GeoApiContext> {

    companion object GeoApiContextHolder {
        val instance = GeoApiContextFactory()
    }

    override fun get(): GeoApiContext {
        // Each get builds a new context, and each one holds its own HTTP resources until it is
        // shut down.
        return GeoApiContext.Builder()
            .apiKey("YOUR_GOOGLE_MAPS_API_KEY")
            .build()
            .also { Preconditions.checkNotNullFromProvides(it) }
    }

}
