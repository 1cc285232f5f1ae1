package app.injection3

import android.content.Context
import app.info.AppInfo
import app.model.parseVersion
import fr.quarevan.app.R
import java.util.Locale

class AppInfoFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<AppInfo> {

    companion object {

        @JvmStatic
        fun createAppInfo(context: Context): AppInfo {
            val packageName = context.packageName
            val clientName = context.getString(R.string.client_name)
            // The version string is fixed here. If parseVersion returns null, requireNotNull
            // throws IllegalArgumentException with this message.
            val versionName = requireNotNull("10.6.4".parseVersion()) {
                "Version name is not interpretable"
            }
            // Locale.ENGLISH keeps the result, ABO, the same whatever the device locale.
            val appIdentifier = "abo".uppercase(Locale.ENGLISH)
            return AppInfo(packageName, clientName, appIdentifier, versionName)
        }
    }

    override fun get(): AppInfo {
        return createAppInfo(contextHolder.b)
    }
}
