package app.context

import app.info.AppInfo
import app.network.AppContext
import brand.AppBrand
import dagger.internal.Factory

/**
 * The [AppContext] the User-Agent header is built from: the app's brand and build identity. Each
 * get makes a new one, which builds its User-Agent again on first use.
 */
class AppContextProvider(
    private val appBrand: AppBrand,
    private val appInfo: AppInfo,
) : Factory<AppContext> {

    override fun get(): AppContext = AppContext(appBrand, appInfo)
}
