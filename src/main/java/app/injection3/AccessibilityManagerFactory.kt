package app.injection3

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityManagerFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<AccessibilityManager> {
    override fun get(): AccessibilityManager {
        // requireNotNull throws IllegalArgumentException when the lookup returns null for this
        // service.
        return requireNotNull(l1.a_2.b_2.b(contextHolder.b, AccessibilityManager::class.java))
    }
}
