package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsCollectionDisableInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val instance = FirebaseAnalytics.getInstance(context)
        // disables analytics collection
        // The false value passed here turns collection off. With no dependencies, this can run
        // before the component exists.
        instance.setAnalyticsCollectionEnabled(false)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
