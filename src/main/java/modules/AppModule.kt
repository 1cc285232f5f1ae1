package modules

import android.content.Context
import app.info.AppInfo
import app.log.AndroidLogger
import app.log.Logger
import app.model.parseVersion
import brand.AppBrand
import fr.quarevan.app.R
import java.util.Locale

/**
 * The app-wide bindings of the dependency graph: the logger and the brand the app is built for.
 *
 * The startup initializer creates it with 0, a value no binding reads; it is kept as [variant].
 */
class AppModule(val variant: Int) {

    fun provideLogger(): Logger = AndroidLogger()

    /** This build is the subscriber (pro) app. */
    fun provideAppBrand(): AppBrand = AppBrand.ABO

    /**
     * The build's identity, as `app.injection3.AppInfoFactory` makes it (package, client name,
     * "ABO", version 10.6.4); a release build, its version code read from the package.
     */
    fun provideAppInfo(context: Context): AppInfo {
        val versionName = requireNotNull("10.6.4".parseVersion()) { "Version name is not interpretable" }
        @Suppress("DEPRECATION")
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        return AppInfo(
            context.packageName,
            context.getString(R.string.client_name),
            "abo".uppercase(Locale.ENGLISH),
            "release",
            versionName,
            versionCode,
        )
    }
}
