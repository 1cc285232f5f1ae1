package app.deeplink

import dagger.internal.Factory as e_2
import dagger.internal.InstanceFactory as f_2
import dagger.internal.Preconditions as h_2
import dagger.internal.Provider as i_2
import android.content.Context
import android.content.res.Resources
import com.google.android.libraries.places.api.Places
import fr.quarevan.app.ui.base.deeplink.ResourceDeepLinkFactory

// Id 0 provides the deep link factory, any other id the Places client.
class ServiceProvider<T>(private val provider: i_2<*>, private val id: Int) : e_2<T> {
	override fun get(): T = when (id) {
		// The wrapped provider must yield Resources here; the cast to T is unchecked.
		0 -> ResourceDeepLinkFactory(provider.get() as Resources) as T
		else -> {
			// For non-zero ids the provider must be an f_2 whose b is a Context, or the cast
			// throws.
			val context = (provider as f_2<*>).get() as Context
			Places.initializeWithNewPlacesApiEnabled(context, "YOUR_PLACES_API_KEY")
			val client = Places.createClient(context)
			h_2.checkNotNullFromProvides(client)
			client as T
		}
	}
}
