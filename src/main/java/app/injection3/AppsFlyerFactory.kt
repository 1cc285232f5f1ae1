/*
 * Exposes the AppsFlyer library singleton to the graph through a shared factory instance.
 */
package app.injection3

import com.appsflyer.AppsFlyerLib
import dagger.internal.Factory
import dagger.internal.Preconditions

class AppsFlyerFactory : Factory<AppsFlyerLib> {

    companion object AppsFlyerHolder {
        val instance = AppsFlyerFactory()
    }

    override fun get(): AppsFlyerLib {
        // checkNotNullFromProvides throws if getInstance returns null.
        return AppsFlyerLib.getInstance().also { Preconditions.checkNotNullFromProvides(it) }
    }
}
