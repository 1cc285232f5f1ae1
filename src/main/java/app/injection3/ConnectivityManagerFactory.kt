package app.injection3

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityManagerFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<ConnectivityManager> {
    override fun get(): ConnectivityManager {
        // If no ConnectivityManager is returned, requireNotNull throws IllegalArgumentException.
        return requireNotNull(l1.a_2.b_2.b(contextHolder.b, ConnectivityManager::class.java))
    }
}
