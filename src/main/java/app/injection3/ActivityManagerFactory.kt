/*
 * Supplies the system ActivityManager from the held Context, with a fresh lookup on each get call.
 */
package app.injection3

import android.app.ActivityManager
import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import androidx.core.content.ContextCompat

class ActivityManagerFactory(val contextHolder: InstanceFactory<Context>) :
    Factory<ActivityManager> {
    override fun get(): ActivityManager {
        // A null result from the lookup makes requireNotNull throw IllegalArgumentException.
        return requireNotNull(ContextCompat.getSystemService(contextHolder.get(), ActivityManager::class.java))
    }
}
