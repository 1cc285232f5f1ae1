package startup

import brand.AppBrand
import dagger.internal.Factory
import modules.AppModule

/**
 * The build's brand, as the app module gives it. The decompiled factories ask it first and then
 * use `AppBrand.ABO`, the value that R8 inlined.
 */
class Initializer(private val appModule: AppModule) : Factory<AppBrand> {
    override fun get(): AppBrand = appModule.provideAppBrand()
}
