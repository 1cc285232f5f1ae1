/*
 * Loads the parameter names that count as sensitive from the app settings fetched for the SDK's
 * app id: one default set and one set per named scope. A load that finds no settings returns
 * before touching the collections and leaves the old values. Otherwise both collections are
 * replaced before parsing, so an empty, missing or partly malformed list leaves them empty or
 * partial.
 */
package app.sensitive

import app.fensatix.FensaTix
import crash.report.SdkConfig
import settings.AppSettingsManager
import settings.JsonUtils

/**
 * Sensitive parameters read from the fetched app settings.
 */
object SensitiveParams {
    @JvmField
    var loaded = false
    @JvmField
    var defaultParams = HashSet<String>()
    @JvmField
    var paramsByScope = HashMap<String, HashSet<String>>()

    fun loadSensitiveParams() {
        if (FensaTix.isTracked(this)) return

        try {
            val json = AppSettingsManager.querySettings(SdkConfig.getAppId(), false) ?: return

            try {
                defaultParams = HashSet()
                paramsByScope = HashMap()
                val scopeArray = json.sensitiveParams
                if (scopeArray == null || scopeArray.length() == 0) return
                for (i in 0 until scopeArray.length()) {
                    val scopeObj = scopeArray.getJSONObject(i)
                    // Entries lacking either key are skipped without notice.
                    if (scopeObj.has("key") && scopeObj.has("value")) {
                        val eventName = scopeObj.getString("key")
                        val paramsArray = scopeObj.getJSONArray("value")
                        if (eventName != null && paramsArray != null) {
                            val fields = JsonUtils.toStringSet(paramsArray)
                            if (fields != null) {
                                // The _MTSDK_Default_ key replaces the default set; for any key
                                // that appears twice, the later entry wins.
                                if (eventName == "_MTSDK_Default_") {
                                    defaultParams = fields
                                } else {
                                    paramsByScope[eventName] = fields
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A malformed entry ends parsing without a report and keeps the entries read so
                // far. Other throwables reach FensaTix.report.
                return
            }
        } catch (throwable: Throwable) {
            FensaTix.report(this, throwable)
        }
    }
}
