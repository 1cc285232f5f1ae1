/*
 * Gives the shared instance from the provider the FirebaseAppsFlyerTracker type.
 */
package app.injection3

import app.analytics3.FirebaseAppsFlyerTracker
import javax.inject.Provider as SharedInstanceProvider
import dagger.internal.Factory

class NamedInstanceFactory(val instanceProvider: SharedInstanceProvider<*>) :
    Factory<FirebaseAppsFlyerTracker> {
    override fun get(): FirebaseAppsFlyerTracker {
        // Anything else from the provider makes the cast throw ClassCastException.
        return instanceProvider.get() as FirebaseAppsFlyerTracker
    }
}
