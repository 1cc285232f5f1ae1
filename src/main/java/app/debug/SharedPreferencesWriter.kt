package app.debug

import android.content.SharedPreferences

/** Writes one debug switch to the SharedPreferences that the start-up factories read. */
object SharedPreferencesWriter {
    fun write(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
