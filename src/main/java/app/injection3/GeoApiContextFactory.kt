package app.injection3

import com.google.maps.GeoApiContext

class GeoApiContextFactory : Vb.e_2<GeoApiContext> {

    companion object GeoApiContextHolder {
        val instance = GeoApiContextFactory()
    }

    override fun get(): GeoApiContext {
        // Each get builds a new context, and each one holds its own HTTP resources until it is
        // shut down.
        return GeoApiContext.Builder()
            .apiKey("YOUR_GOOGLE_MAPS_API_KEY")
            .build()
            .also { Vb.h_2.c(it) }
    }

}
