/*
 * Supplies the system ClipboardManager from the held Context, with a fresh lookup on each get.
 */
package app.injection3

import android.content.ClipboardManager
import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import androidx.core.content.ContextCompat

class ClipboardManagerFactory(val contextHolder: InstanceFactory<Context>) :
    Factory<ClipboardManager> {
    override fun get(): ClipboardManager {
        // requireNotNull turns a missing service into IllegalArgumentException.
        return requireNotNull(ContextCompat.getSystemService(contextHolder.get(), ClipboardManager::class.java))
    }
}
