/*
 * Starts the Maps SDK with the LATEST renderer and passes a MapsCallback to receive the result. It
 * needs no component, so it declares no dependencies.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.maps.MapsInitializer
import maps.MapsCallback

class GoogleMapsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        MapsInitializer.initialize(
            context,
            MapsInitializer.Renderer.LATEST,
            MapsCallback(),
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
