package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.internal.measurement.B0_2
import com.google.android.gms.internal.measurement.J0_2
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsCollectionDisableInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val instance = FirebaseAnalytics.getInstance(context)
        // disables analytics collection
        val measurement: B0_2 = instance.a
        // The false value passed here turns collection off. With no dependencies, this can run
        // before the component exists.
        measurement.e(J0_2(measurement, false))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
