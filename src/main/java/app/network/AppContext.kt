package app.network

import brand.AppBrand
import app.info.AppInfo

/**
 * Needed data for [UserAgentProvider] to build the user-agent via using an [AppContext] instance.
 *
 */
class AppContext(val appBrand: AppBrand,
                 val appInfo: AppInfo) {
    /**
     * Built by UserAgentProvider on first access, then cached for this instance.
     */
    val userAgent: String by lazy(UserAgentProvider(this))
}
