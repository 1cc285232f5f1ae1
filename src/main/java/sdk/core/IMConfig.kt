/*
 * Holds the SDK settings as a data class in which every field has a default, so callers pass only
 * the values they change.
 */
package sdk.core

data class IMConfig(
    val secretId: String? = null,
    val secretKey: String? = null,
    val serverUrl: String = "",
    val useAuthentication: Boolean = true,
    val concurrentDownload: Int = 3,
    val allowCellularDownloads: Boolean = true,
    val shouldPingBox: Boolean = false,
    val shouldCheckHeadPhones: Boolean = false,
    val isLanguageSelectionAutomatic: Boolean = true,
    val isTestingMode: Boolean = false
)
