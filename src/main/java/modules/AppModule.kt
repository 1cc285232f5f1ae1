package modules

import app.log.AndroidLogger
import app.log.Logger
import brand.AppBrand

/**
 * The app-wide bindings of the dependency graph: the logger and the brand the app is built for.
 *
 * The startup initializer creates it with 0, a value no binding reads; it is kept as [variant].
 */
class AppModule(val variant: Int) {

    fun provideLogger(): Logger = AndroidLogger()

    /** This build is the subscriber (pro) app. */
    fun provideAppBrand(): AppBrand = AppBrand.ABO
}
