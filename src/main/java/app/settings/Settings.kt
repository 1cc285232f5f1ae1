package app.settings

import android.content.SharedPreferences
import java.util.UUID

/**
 * The app's own settings on this device: the installation id, drawn at the first read and kept
 * in [preferences] until the app's data is cleared.
 */
class Settings(private val preferences: SharedPreferences) {

    val installationId: String
        @Synchronized get() = preferences.getString(INSTALLATION_ID_KEY, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(INSTALLATION_ID_KEY, it).apply() }

    private companion object {
        const val INSTALLATION_ID_KEY = "installation_id"
    }
}
