/*
 * Holds an app's identity, name, brand, build type and version values.
 */
package app.info

import app.model.Version

data class AppInfo(
    val appId: String,
    val appName: String,
    val flavorBrandName: String,
    val buildType: String,
    val appVersion: Version,
    val appVersionCode: Int,
)
