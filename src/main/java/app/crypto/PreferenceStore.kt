/*
 * Writes one string under the given key into the app's private "im_sdk_shared_pref" preferences,
 * applied asynchronously, silently dropping any exception.
 */
package app.crypto

import android.content.Context
import sdk.core.AppContainer

internal object PreferenceStore {
    fun saveString(key: String?, data: String?) {
        try {
            AppContainer.appContextHolder.context().getSharedPreferences(
                "im_sdk_shared_pref",
                Context.MODE_PRIVATE,
            ).edit().run {
                putString(key, data)
                apply()
            }
        } catch (e: Exception) {
            // Ignore errors.
        }
    }
}
