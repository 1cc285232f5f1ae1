package app.injection3

import android.app.ActivityManager
import android.content.Context

class ActivityManagerFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<ActivityManager> {
    override fun get(): ActivityManager {
        // requireNotNull throws IllegalArgumentException if the service lookup yields null.
        return requireNotNull(l1.a_2.b_2.b(contextHolder.b, ActivityManager::class.java))
    }
}
