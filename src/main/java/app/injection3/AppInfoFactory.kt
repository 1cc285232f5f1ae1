/*
 * Builds the AppInfo record from the held Context. The package name, the client name resource and
 * the installed version code come from the Context. The version, identifier and build type are
 * fixed values. get only forwards to the static createAppInfo, so code that holds a Context can
 * build the same record without the factory.
 */
package app.injection3

import android.content.Context
import app.info.AppInfo
import app.model.parseVersion
import fr.quarevan.app.R
import java.util.Locale
import dagger.internal.Factory
import dagger.internal.InstanceFactory

class AppInfoFactory(val contextHolder: InstanceFactory<Context>) :
    Factory<AppInfo> {

    companion object {

        @JvmStatic
        fun createAppInfo(context: Context): AppInfo {
            val packageName = context.packageName
            val clientName = context.getString(R.string.client_name)
            // If parseVersion returns null, requireNotNull throws IllegalArgumentException with
            // this message.
            val versionName = requireNotNull("10.6.4".parseVersion()) {
                "Version name is not interpretable"
            }
            val appIdentifier = "abo".uppercase(Locale.ENGLISH)
            // The build type and the installed version code, as the graph's AppModule gives them.
            @Suppress("DEPRECATION")
            val versionCode = context.packageManager.getPackageInfo(packageName, 0).versionCode
            return AppInfo(packageName, clientName, appIdentifier, "release", versionName, versionCode)
        }
    }

    override fun get(): AppInfo {
        return createAppInfo(contextHolder.get())
    }
}
