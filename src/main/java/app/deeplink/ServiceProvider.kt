package app.deeplink

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import android.content.Context
import android.content.res.Resources
import com.google.android.libraries.places.api.Places
import fr.quarevan.app.ui.base.deeplink.ResourceDeepLinkFactory

// Id 0 provides the deep link factory, any other id the Places client.
class ServiceProvider<T>(private val provider: Provider<*>, private val id: Int) : Factory<T> {
	override fun get(): T = when (id) {
		// The wrapped provider must yield Resources here; the cast to T is unchecked.
		0 -> ResourceDeepLinkFactory(provider.get() as Resources) as T
		else -> {
			// For non-zero ids the provider must be an InstanceFactory whose b is a Context, or the cast
			// throws.
			val context = (provider as InstanceFactory<*>).get() as Context
			Places.initializeWithNewPlacesApiEnabled(context, "YOUR_PLACES_API_KEY")
			val client = Places.createClient(context)
			Preconditions.checkNotNullFromProvides(client)
			client as T
		}
	}
}
