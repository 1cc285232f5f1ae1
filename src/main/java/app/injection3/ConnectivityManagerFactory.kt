/*
 * Supplies the system ConnectivityManager from the held Context, with a fresh lookup on each get.
 */
package app.injection3

import android.content.Context
import android.net.ConnectivityManager
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import androidx.core.content.ContextCompat

class ConnectivityManagerFactory(val contextHolder: InstanceFactory<Context>) :
    Factory<ConnectivityManager> {
    override fun get(): ConnectivityManager {
        // requireNotNull turns a missing service into IllegalArgumentException.
        return requireNotNull(ContextCompat.getSystemService(contextHolder.get(), ConnectivityManager::class.java))
    }
}
