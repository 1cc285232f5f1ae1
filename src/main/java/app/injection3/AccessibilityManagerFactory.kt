/*
 * Supplies the system AccessibilityManager for the dependency graph by looking it up from the held
 * Context each time get is called.
 */
package app.injection3

import android.content.Context
import android.view.accessibility.AccessibilityManager
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import androidx.core.content.ContextCompat

class AccessibilityManagerFactory(val contextHolder: InstanceFactory<Context>) :
    Factory<AccessibilityManager> {
    override fun get(): AccessibilityManager {
        // getSystemService returns null when the service is unavailable, and requireNotNull then
        // throws IllegalArgumentException.
        return requireNotNull(ContextCompat.getSystemService(contextHolder.get(), AccessibilityManager::class.java))
    }
}
