/*
 * Supplies the FirebaseAnalytics instance for the held Context.
 */
package app.injection3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions

class FirebaseAnalyticsFactory(val contextHolder: InstanceFactory<Context>) :
    Factory<FirebaseAnalytics> {
    override fun get(): FirebaseAnalytics {
        // checkNotNullFromProvides makes the graph throw if getInstance returns null.
        return FirebaseAnalytics.getInstance(contextHolder.get()).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
